/*
 * Nests the comment model contract: loading evaluations by product id, type, content filter and
 * page, and praising by id, each answering through ResultCallback.
 */
package com.ch999.product.Contract;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.ProductDetailCommentDataEntity;

public interface ProductDetailContract {
    interface CommentContract {
        interface ICommentModel {
            void requestEvaluate(String productId, String productType, boolean hasContent, int page, ResultCallback<ProductDetailCommentDataEntity> callback);
            void requestPraise(String id, ResultCallback<String> callback);
        }
    }
}
