/*
 * Fetches one page of replies to a product review and posts a new reply, returning results through
 * ResultCallback. The class fulfils the comment contract's model interface, so a presenter drives
 * both calls, and nothing is kept between them. Paging uses a fixed size of 20 with the page
 * number from the caller. When JiujiTools reports a recent comment, the list request gains a
 * timestamp parameter.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Contract.ProductCommentContract;
import com.ch999.product.Data.ProductCommentReplyEntity;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductCommentModel extends ModelCommon implements ProductCommentContract.IProductCommentModel {
    public static final String HOST = "https://m.shop.example/web/api/";
    /**
     * Sent as pageSize with every list request, so page 3 asks for the 20 entries after the first
     * 40.
     */
    public static final int PAGE_SIZE = 20;
    public static final String NB_REVIEWS_REPLY = HOST + "reviews/getByReviewId/v1"; //获取商品评论回复列表
    public static final String NB_REVIEWS_COMMITREPLY = HOST + "reviews/commitReply/v1"; //新增商品评论回复


    @Override
    public void requestCommentList(Context context, String id, int page, ResultCallback<ProductCommentReplyEntity> callback) {
        Map<String, String> param = new HashMap<>();
        // When isCommentLately reports true for this key, the current time in milliseconds is
        // added as t, so each such request URL differs from the previous one.
        if (JiujiTools.isCommentLately("TimeLastCommentProduct")){
            param.put("t", System.currentTimeMillis() + "");
        }

        // The optional map is merged after the fixed fields; its only possible key, t, never
        // clashes with id, page or pageSize.
        new OkHttpUtils()
                .get()
                .url(NB_REVIEWS_REPLY)
                .param("id", id)
                .param("page", page)
                .param("pageSize", PAGE_SIZE)
                .params(param)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestAddReply(Context context, String id, String content, ResultCallback<ProductCommentReplyEntity.ReviewReplyBean.ListBean> callback) {
        // The new reply is parsed straight into a single ListBean, the same type as one entry in
        // the reply list.
        new OkHttpUtils()
                .post()
                .url(NB_REVIEWS_COMMITREPLY)
                .param("id", id)
                .param("content", content)
                .tag(context)
                .build()
                .execute(callback);
    }
}
