package com.ch999.user.Adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.user.Model.UserSettingListData.ItemsBeanX.ItemsBean;
import com.ch999.user.Model.UserSettingListData.ItemsBeanX.ItemsBean.ChildrenBean;
import com.ch999.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One row per setting group: its title and its child rows in a nested list. A child click hands
 * the group's child adapter, the child's position in it and the child to the listener.
 */
public class UserSettingAdapter extends BaseQuickAdapter<ItemsBean, BaseViewHolder> {

    private final SettingClickListener listener;

    public UserSettingAdapter(List<ItemsBean> data, SettingClickListener listener) {
        super(R.layout.item_user_setting, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemsBean item) {
        holder.setText(R.id.tv_group_title, item.getTitle());
        holder.setGone(R.id.tv_group_title, TextUtils.isEmpty(item.getTitle()));
        RecyclerView children = holder.getView(R.id.rlv_children);
        children.setLayoutManager(new LinearLayoutManager(getContext()));
        children.setAdapter(new ChildAdapter(item.getChildren()));
    }

    class ChildAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {

        ChildAdapter(List<ChildrenBean> data) {
            super(R.layout.item_user_setting_child, data);
        }

        // BRVAH's own item click calls getBindingAdapterPosition, which RecyclerView 1.1.0 lacks,
        // so the row click is set here.
        @Override
        protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                listener.settingClick(this, position, getItem(position));
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, ChildrenBean item) {
            holder.setText(R.id.tv_setting_title, item.getTitle());
        }
    }

    public interface SettingClickListener {
        void settingClick(BaseQuickAdapter adapter, int position, ChildrenBean model);
    }
}
