/*
 * Loads pages of product reviews for the detail screen and sends an upvote for a review, both over
 * HTTP with results delivered to a ResultCallback. The Context passed to the constructor is kept
 * and used as the tag of every request, so callers pass no Context per call. Optional query
 * parameters are gathered in a map first: hasContent=1 is sent only when the caller asks for it,
 * and a timestamp only after a recent comment.
 */
package com.ch999.product.Model;

import android.content.Context;

import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Common.ModelCommon;
import com.ch999.product.Contract.ProductDetailContract;
import com.ch999.product.Data.ProductDetailCommentDataEntity;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailCommentModel extends ModelCommon implements ProductDetailContract.CommentContract.ICommentModel {
    public static final String HOST = "https://m.shop.example/web/api/";
    public static final int PAGE_SIZE = 20;
    /**
     * Set once in the constructor and used only as the request tag in both methods.
     */
    private Context context;
    public static final String NB_PROPRODUCT_PROCOMMENTS = HOST + "nc/products/proComments/v1"; //商品详情（新评价组件）
    public static final String NB_REVIEWS_UPVOTE = HOST + "reviews/upVote/v1"; //点赞回复

    public ProductDetailCommentModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestEvaluate(String productId, String productType, boolean hasContent, int page, ResultCallback<ProductDetailCommentDataEntity> callback) {
        Map<String, String> param = new HashMap<>();
        // With hasContent false the key is left out entirely rather than sent as 0.
        if (hasContent){
            param.put("hasContent", "1");
        }
        // A recent comment adds the current millisecond time as t, so the URL differs from any
        // earlier request.
        if (JiujiTools.isCommentLately("TimeLastCommentProduct")){
            param.put("t", System.currentTimeMillis() + "");
        }

        // productType goes out as type, and PAGE_SIZE is converted to the string "20" here, while
        // page is passed as an int.
        new OkHttpUtils()
                .get()
                .url(NB_PROPRODUCT_PROCOMMENTS)
                .param("productId", productId)
                .param("type", productType)
                .param("page", page)
                .param("pageSize", String.valueOf(PAGE_SIZE))
                .params(param)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestPraise(String id, ResultCallback<String> callback) {
        // Only the review id is posted; the reply arrives as a plain String.
        new OkHttpUtils()
                .post()
                .url(NB_REVIEWS_UPVOTE)
                .param("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }
}
