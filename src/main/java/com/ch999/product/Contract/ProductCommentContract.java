/*
 * Declares the comment model contract: loading a comment list by id and page number, and posting
 * reply content for an id. Each call answers through a ResultCallback typed to the parsed data it
 * delivers.
 */
package com.ch999.product.Contract;

import android.content.Context;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.ProductCommentReplyEntity;

public interface ProductCommentContract {
    interface IProductCommentModel {
        void requestCommentList(Context context, String id, int page, ResultCallback<ProductCommentReplyEntity> callback);
        void requestAddReply(Context context, String id, String content, ResultCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback);
    }
}
