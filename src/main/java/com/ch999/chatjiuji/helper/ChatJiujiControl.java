/*
 * Wraps each chat and customer-service server endpoint in one method that builds an OkHttpUtils
 * GET or POST, tags it with the stored Context and hands the result to the caller's
 * ResultCallback. Each URL is built at call time by joining IM_BASE_URL, or UPLOAD_BASE_URL for
 * the file upload, with a fixed path. The methods share only these two fields and mContext. No
 * method depends on another having run first. None returns a value; results arrive only through
 * the callback, typed by its generic parameter.
 */
package com.ch999.chatjiuji.helper;

import android.content.Context;

import com.ch999.chatjiuji.database.ProductDataBean;
import com.ch999.chatjiuji.model.EvaluateTagBean;
import com.ch999.chatjiuji.model.FileResultBean;
import com.ch999.chatjiuji.model.KefuProfile;
import com.ch999.chatjiuji.model.MyConversation;
import com.ch999.chatjiuji.model.MyMessage;
import com.ch999.chatjiuji.model.OrderDataListBean;
import com.ch999.chatjiuji.model.UserComment;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.util.BaseData;
import com.scorpio.baselib.http.OkHttpUtils;
import com.scorpio.baselib.http.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

public class ChatJiujiControl {
    public String IM_BASE_URL="https://im.shop.example/";
    /**
     * Read only by uploadFile, so uploads go to a different host than every other call here. The
     * same trailing-slash rule applies.
     */
    public String UPLOAD_BASE_URL = "https://m.shop.example/";
    /**
     * Passed as the request tag by every method, and used as the key for the BaseInfo lookup in
     * the constructor.
     */
    public Context mContext;
    public BaseData mUserData;
    public ChatJiujiControl(Context mContext) {
        this.mContext = mContext;
        // Reads the user's BaseData from the BaseInfo instance for this Context once, at
        // construction.
        this.mUserData= BaseInfo.getInstance(mContext).getInfo();
    }

    /**
     * A GET with no query fields; the callback is typed to receive the session list as
     * List<MyConversation>.
     */
    public void getConversationList(ResultCallback<List<MyConversation>> callback){
        String url=IM_BASE_URL+"imservice/api/imSession/list/v1";
       new OkHttpUtils()
               .get()
               .url(url)
               .tag(mContext)
               .build()
               .execute(callback);
    }

    /**
     * Sends id and the boolean isHide as form fields of a POST. The outcome comes back as a raw
     * String.
     */
    public void updateHideStatus(String id,  boolean isHide,ResultCallback<String> callback){
        String url=IM_BASE_URL+"imservice/api/imSession/oa/updateHideStatus/v1";
        new OkHttpUtils()
                .post()
                .url(url)
                .tag(mContext)
                .param("id", id)
                .param("isHide", isHide)
                .build()
                .execute(callback);
    }

    /**
     * Only beginTime, targetId and groupFlag vary between calls; size is always the string "20".
     * beginTime is sent as its decimal text, so 42 goes out as "42".
     */
    public void getConversationHistory(String targetId,  long beginTime,boolean groupFlag,ResultCallback<List<MyMessage>> callback){
        String url=IM_BASE_URL+"imservice/api/chatLog/msg/member/history/v1";
        new OkHttpUtils()
                .get()
                .url(url)
                .tag(mContext)
                .param("beginTime", beginTime+"")
                .param("size", "20")
                .param("targetId", targetId)
                .param("groupFlag", groupFlag)
                .build()
                .execute(callback);
    }

    /**
     * A multipart POST: the file goes in a part named "file" with an empty filename string, along
     * with the fixed form field collection=imservice.
     */
    public void uploadFile(File file, ResultCallback<FileResultBean> callback) {
        String url =UPLOAD_BASE_URL+"web/api/open/upload/v2";
        new OkHttpUtils().post()
                .url(url)
                .tag(mContext)
                .addFile("file", "", file)
                .param("collection","imservice")
                .build()
                .execute(callback);
    }

    /**
     * 按类型和id获取用户关联订单
     * @param callback
     */
    public void getUserOrderByTypeAndIds(String type,String ids, ResultCallback<OrderDataListBean> callback){
        // The order, product and browsing-history lookups use the web/api path on the IM host, not
        // imservice/api. type and ids are each sent as one string, unchanged.
        String url =IM_BASE_URL+"web/api/im/getUserOrderByTypeAndIds/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .param("type", type)
                .param("ids", ids)
                .build()
                .execute(callback);


    }

    /**
     * Same endpoint family as getUserOrderByTypeAndIds, but it filters by type alone and sends no
     * ids field.
     */
    public void getUserOrderByType(String type, ResultCallback<OrderDataListBean> callback){
        String url =IM_BASE_URL+"web/api/im/getUserOrderByType/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .param("type", type)
                .build()
                .execute(callback);


    }

    /**
     * 获取售前售前商品信息接口
     * @param callback
     */
    public void getProductInfo(String ppid,ResultCallback<List<ProductDataBean>> callback){
        // ppid goes in the query string as given. The callback still expects a
        // List<ProductDataBean>, not a single item.
        String url =IM_BASE_URL+"web/api/im/getProductInfo/v1";

        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .param("ppid", ppid)
                .build()
                .execute(callback);
    }

    /**
     * 获取我最近浏览的商品
     * @param callback
     */
    public void getUserBrowsingHistory(ResultCallback<List<ProductDataBean>> callback){
        // A GET with no query fields of its own; only the URL and the tag are set.
        String url =IM_BASE_URL+"web/api/im/getUserBrowsingHistory/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);

    }

    /**
     * 获取评价标签
     * @param id
     * @param callback
     */
    public void getKeFuComment(int id, ResultCallback<EvaluateTagBean> callback){
        // id is an int sent as the query field id, while getKefuProfile identifies staff by a
        // userName string instead.
        String url =IM_BASE_URL+"imservice/api/kefu/getKeFuComment/v1";
        new OkHttpUtils().get()
                .url(url)
                .param("id",id)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 提交评价
     * @param staffId
     * @param star
     * @param tagIds
     * @param dialogueId
     * @param content
     * @param callback
     */
    public void addKeFuComment(int staffId, int star, String tagIds, String dialogueId, String content, ResultCallback<String> callback){
        String url =IM_BASE_URL+"imservice/api/kefu/addKeFuComment/v1";
        // staffId and star are passed as ints; tagIds, dialogueId and content go as the strings
        // given. The builder is held in a local and only built and executed on the next statement.
        PostFormBuilder request = new OkHttpUtils().post()
                .url(url)
                .param("staffId", staffId)
                .param("star", star)
                .param("tagIds", tagIds)
                .param("dialogueId", dialogueId)
                .param("content", content)
                .tag(mContext);
        request.build()
                .execute(callback);
    }

    /**
     * 获取当前用户评价信息
     * @param callback
     */
    public void getCurrentUserComment(ResultCallback<List<UserComment>> callback){
        String url =IM_BASE_URL+"imservice/api/kefu/getCurrentUserComment/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 智能回复
     * @param callback
     */
    public void IntelligentReplyMessage(ResultCallback<String> callback){
        // A POST with no form fields; only the URL and the tag are set.
        String url =IM_BASE_URL+"imservice/api/IntelligentReplyMessage/session/start/v1";
        new OkHttpUtils().post()
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取欢迎语
     * @param callback
     */
    public void getWelcomeInfo(ResultCallback<String> callback){
        String url =IM_BASE_URL+"imservice/api/HomePage/get/welcome/info/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取客服详情
     * @param userName
     * @param callback
     */
    public void getKefuProfile(String userName, ResultCallback<KefuProfile> callback){
        // userName is the only query field, and the callback is typed to receive a KefuProfile.
        String url =IM_BASE_URL+"imservice/api/kefu/getKefuProfile/v1";
        new OkHttpUtils().get()
                .url(url)
                .param("userName",userName)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 已读发送请求
     * @param msgIds
     * @param callback
     */
    public void sendImMsgStatus(String msgIds,  ResultCallback<String> callback){
        // msgIds is one String sent as a single form field, so every id to mark must already be
        // inside that one value.
        String url =IM_BASE_URL+"imservice/api/imMsgStatus/update/site/msg/status/v1";
        new OkHttpUtils().post()
                .url(url)
                .param("msgIds",msgIds)
                .tag(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 添加订单信息
     * @param targetId
     * @param type
     * @param callback
     */
    public void addOrderInfo(String targetId, int type, int orderId, ResultCallback<String> callback){
        // Although it adds data, this is a GET. targetId and the ints type and orderId all travel
        // in the query string.
        String url =IM_BASE_URL+"imservice/api/imOrderInfo/addOrderInfo/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .param("targetId", targetId)
                .param("type", type)
                .param("orderId", orderId)
                .build()
                .execute(callback);
    }

    /**
     * 客户上传位置信息的接口
     * @param fromType
     * @param fromId
     * @param callback
     */
    public void uploadEntrance(String fromType,String fromId,ResultCallback<String> callback){
        // fromType and fromId are posted unchanged as form fields of the same names.
        String url =IM_BASE_URL+"imservice/api/entrance/upload/v1";
        new OkHttpUtils().post()
                .url(url)
                .tag(mContext)
                .param("fromType",fromType)
                .param("fromId",fromId)
                .build()
                .execute(callback);
    }

    /**
     * 获取下一个托管的客服
     * @param fromType
     * @param fromId
     * @param callback
     */
    public void getNewStaffId(String fromType,String fromId,ResultCallback<String> callback){
        String url =IM_BASE_URL+"imservice/api/imStaffHandover/getNewStaffId/v1";
        new OkHttpUtils().get()
                .url(url)
                .tag(mContext)
                .param("oldStaffId",fromType)
                .param("sessionId",fromId)
                .build()
                .execute(callback);
    }

    /**
     * 批量删除会话
     * @param deleteTs
     * @param callback
     */
    public void deleteKefuHistory(long deleteTs,ResultCallback<String> callback){
        // deleteTs is turned into its decimal text before sending, so 1500 goes out as "1500". It
        // is one timestamp value, not a list of session ids.
        String url =IM_BASE_URL+"imservice/api/imMsgStatus/delete/kefu/message/v1";
        new OkHttpUtils().post()
                .url(url)
                .tag(mContext)
                .param("deleteTs",deleteTs+"")
                .build()
                .execute(callback);
    }

    /**
     * 独家上报接口
     * @param callback
     */
    public void reportExclusive(ResultCallback<String> callback){
        // A POST with no form fields; only the URL and the tag are set.
        String url =IM_BASE_URL+"imservice/api/member/report/exclusive/info/v1";
        new OkHttpUtils().post()
                .url(url)
                .tag(mContext)
                .build()
                .execute(callback);
    }
}
