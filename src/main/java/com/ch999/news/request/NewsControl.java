/*
 * Builds and sends the news module's HTTP requests: the headline news list, a news item's comment
 * page, liking a comment, replying to a comment and liking the news post itself. Each method
 * creates a fresh OkHttpUtils request, tags it with the given Context and hands the caller's
 * callback to execute, so results come back through that callback. The methods share no state.
 * getJHnewsHome and getDetailNews are static, and the other three need a NewsControl instance.
 */
package com.ch999.news.request;

import android.content.Context;

import com.ch999.jiujibase.config.API;
import com.ch999.jiujibase.util.JiujiTools;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.news.Model.HNewsData;
import com.scorpio.baselib.http.OkHttpUtils;

import java.util.HashMap;

public class NewsControl {
    //获取全部热点话题
    public static void getJHnewsHome(Context context, int cid, int pagesize, ResultCallback<HNewsData> callback){


        // The pagesize argument is sent under the "page" key, and cid selects the category; the
        // response is parsed into HNewsData.
        new OkHttpUtils().get().url(API.JHEADNEWS_HOME)
                .param("act","GetNewsList")
                .param("page", pagesize)
                .param("cid",cid)
                .tag(context)
                .build().execute(callback);
    }

    //评论列表数据请求v2版
    public static void getDetailNews(Context context, String id, int page, int size, ResultCallback<String> callback) {

        HashMap<String, String> param_one = new HashMap<>();
        // When isCommentLately reports true for the "TimeLastCommentNews" key, a "t" param holding
        // the current millisecond time is added, which makes the request differ from earlier ones;
        // otherwise param_one stays empty.
        boolean timeNew = JiujiTools.isCommentLately("TimeLastCommentNews");

        if (timeNew){
            param_one.put("t", System.currentTimeMillis() + "");
        }

        // The same id is sent as both "id" and "newsId".
        new OkHttpUtils().get().url("https://m.shop.example/web/api/NewsComment/getComments/v2")
                .param("id", id)
                .param("newsId",id)
                .param("page", page)
                .param("size", size)
                .params(param_one)
                .tag(context)
                .build().execute(callback);

    }

    //点赞
    public static void sendZan(Context context, String commentId, String id, ResultCallback<String> callback) {
        new OkHttpUtils().post().url("https://m.shop.example/web/api/NewsComment/addZan/v1")
                .param("commentId", commentId)
                .param("newsId", id)
                .tag(context)
                .build().execute(callback);
    }

    //回复
    public void sendReplay(Context context,String newsId,String parentId,String content, ResultCallback<String> callback){

        // isAnonymous is always sent as false, so every reply from this method is posted
        // non-anonymously; parentId names the comment being answered.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/NewsComment/addComment/v1")
                .param("newsId",newsId)
                .param("parentId",parentId)
                .param("isAnonymous",false)
                .param("content",content)
                .tag(context)
                .build().execute(callback);
    }



    //赞同资讯帖子
   public void postEssayZan(Context context,String essayId,ResultCallback<String> callback){
        // The post id goes out under "newsId", the same key the comment calls use.
        new OkHttpUtils().post().url("https://m.shop.example/web/api/NewsComment/NewsAddZan/v1")
                .param("newsId",essayId)
                .tag(context)
                .build().execute(callback);
   }


}
