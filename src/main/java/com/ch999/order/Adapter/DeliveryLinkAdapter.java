/*
 * Shows an order's delivery links as a vertical list, each row with an icon, a label and a
 * divider, and acts on taps by link type. A tap can open a page, first copying the order number
 * when there is one; show a call dialog for a phone number; or copy the number. setLinkList
 * supplies the data and redraws the list. onAttachedToRecyclerView installs the layout manager and
 * item animator itself, so the hosting RecyclerView needs neither. Copying shows a toast, and
 * navigation is posted to a Handler and goes through MDRouters after an optional delay.
 */
package com.ch999.order.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.CustomMsgDialog;
import com.ch999.commonUI.UITools;
import com.ch999.order.Model.Bean.DeliveryDetailData;
import com.ch999.order.R;
import com.scorpio.mylib.Routers.MDRouters;
import com.scorpio.mylib.Tools.Tools;
import com.scorpio.mylib.utils.AsynImageUtil;

import java.util.List;

public class DeliveryLinkAdapter extends RecyclerView.Adapter<DeliveryLinkAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Null until setLinkList is called; getItemCount then reports 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<DeliveryDetailData.Link> linkList;
    private RecyclerView recyclerView;

    /**
     * Type codes compared as strings against Link.getType() in the click switch; any other value
     * makes a tap do nothing.
     */
    private static final String TYPE_SERVICE_PHONE = "1";
    private static final String TYPE_HOME_PAGE = "2";
    private static final String TYPE_COPY_ID = "3";

    public DeliveryLinkAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.recyclerView = recyclerView;
    }

    /**
     * Replaces the whole list and redraws every row; it returns this so the call can be chained
     * after the constructor.
     */
    public DeliveryLinkAdapter setLinkList(List<DeliveryDetailData.Link> linkList) {
        this.linkList = linkList;
        notifyDataSetChanged();
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_order_detail_link, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeliveryDetailData.Link link = linkList.get(position);

        // The divider is shown on every row except the last: with 3 links, positions 0 and 1 show
        // it and position 2 hides it, and a single link shows none.
        if (getItemCount() > 1 && position != getItemCount() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        AsynImageUtil.display(link.getIcon(), holder.icon);
        holder.label.setText(link.getLabel());
        // The listener captures the link bound at this position, so it acts on the data of the
        // most recent bind.
        holder.content.setOnClickListener(v -> {
            switch (link.getType()) {
                case TYPE_HOME_PAGE:
                    // With an order number, the copy toast appears first and the page opens 2000
                    // ms later; without one, navigation is posted with no delay.
                    if (!Tools.isEmpty(link.getOrderNo())){
                        copyID(link.getOrderNo());
                        jump(link.getLink(), 2000);
                    }else {
                        jump(link.getLink(), 0);
                    }
                    break;
                case TYPE_SERVICE_PHONE:
                    // An empty phone number makes the tap do nothing.
                    if (!Tools.isEmpty(link.getPhone())){
                        UITools.showCallDialog(activity, "温馨提示", link.getPhone(), "确定", "取消");
                    }
                    break;
                case TYPE_COPY_ID:
                    copyID(link.getOrderNo());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Puts the number on the clipboard as plain text with an empty label, then confirms with a
     * toast.
     */
    private void copyID(String waybillNo) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("", waybillNo));
        CustomMsgDialog.showToastDilaog(activity, "快递单号复制成功");
    }

    /**
     * The Handler binds to the thread that calls jump, which here is the click thread, so the
     * route runs there after time milliseconds; a time of 0 still runs after the current message
     * finishes.
     */
    private void jump(final String link, int time) {
        Handler dialogHandler = new Handler();
        dialogHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Only an exact match of the home URL gets a bundle with index 0; any other link
                // is routed with no extras.
                if (link.equals("https://m.shop.example")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 0);
                    new MDRouters.Builder().build(link).bind(bundle).create(activity).go();
                } else {
                    new MDRouters.Builder().build(link).create(activity).go();
                }
            }
        }, time);

    }

    @Override
    public int getItemCount() {
        return (linkList != null) ? linkList.size() : 0;
    }

    /**
     * Looks up the four row views once per holder so that binding does not search the layout
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        ImageView icon;
        TextView label;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);

            content = itemView.findViewById(R.id.content);
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
