/*
 * Renders a list of service groups, each as a name above a flow of selectable SKU tags that show
 * the SKU name and formatted price. onBindViewHolder builds a fresh TagAdapter for each row from
 * that group's SKU list and preselects SKUs flagged as bought. A tag tap sends the tapped position
 * and a "ppid@productId" string to the listener given through setOnTagClickListener. Only the
 * first row shows the tip strip, and tapping it opens a help page through the router.
 */
package com.ch999.cart.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.cart.Model.CartListData;
import com.ch999.cart.R;
import com.ch999.commonUI.CheckableTextView;
import com.ch999.commonUI.UITools;
import com.ch999.jiujibase.util.JiujiTools;
import com.scorpio.mylib.Routers.MDRouters;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class JiujiServiceAdapter  extends RecyclerView.Adapter<JiujiServiceAdapter.MyViewHolder> {

    private List<CartListData.CartBean.ProductBean.ServiceBean> serviceBeans;
    private Context context;
    /**
     * Must be set before any tag is tapped, because the tap handler calls it without a check.
     */
    public OnTagClickListener mOnTagClickListener;
    /**
     * Created once from the constructor's context and reused for every tag view.
     */
    private LayoutInflater mInflater;
    public void setOnTagClickListener(OnTagClickListener mOnTagClickListener) {
        this.mOnTagClickListener = mOnTagClickListener;
    }
    public JiujiServiceAdapter(List<CartListData.CartBean.ProductBean.ServiceBean> serviceBeans, Context ctx) {
        this.serviceBeans = serviceBeans;
        this.context = ctx;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiujiservice, parent, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CartListData.CartBean.ProductBean.ServiceBean serviceBean = serviceBeans.get(position);
        holder.tvName.setText(serviceBean.getName());
        List<CartListData.CartBean.ProductBean.ServiceBean.SkuBean> sku = serviceBean.getSku();

        // A new adapter on each bind, so the tags always reflect this row's SKU list even when a
        // recycled holder is reused.
        TagAdapter<CartListData.CartBean.ProductBean.ServiceBean.SkuBean> serviceTagAdapter = new TagAdapter<CartListData.CartBean.ProductBean.ServiceBean.SkuBean>(sku) {
            @Override
            public View getView(FlowLayout parent, int position, CartListData.CartBean.ProductBean.ServiceBean.SkuBean skuBean) {
                CheckableTextView mTvTag = (CheckableTextView) mInflater.inflate(R.layout.item_cart_servicesetail,
                        holder.tflService, false);
                // Half the screen width after taking off two 10dp margins and an 8dp gap, so two
                // tags fit per line; e.g. on a 1080 px screen where the conversions give 30 and 24
                // px, each tag is (1080 - 60 - 24) / 2 = 498 px.
                int width = (context.getResources().getDisplayMetrics().widthPixels
                        - UITools.dip2px(context,10) * 2 - UITools.dip2px(context,8)) / 2;
                mTvTag.setWidth(width);
                mTvTag.setText(skuBean.getName()+"  ¥"+JiujiTools.formatPrice(skuBean.getPrice()));
                return mTvTag;
            }
        };
        holder.tflService.setAdapter(serviceTagAdapter);
        // Runs after the adapter is attached; each bought SKU is passed to setSelectedList as a
        // one-element index array.
        for(int i = 0;i<sku.size();i++) {
            if (sku.get(i).isIsBought()) {
                serviceTagAdapter.setSelectedList(new int[]{i});
            }
        }
        holder.tflService.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Looks the SKU up again in the bound group by the tapped position; a SKU with
                // ppid 123 in product 45 yields "123@45".
                CartListData.CartBean.ProductBean.ServiceBean.SkuBean sku = serviceBean.getSku().get(position);
                int ppid = sku.getPpid();
                mOnTagClickListener.onClickListener(position, String.valueOf(ppid + "@" + serviceBean.getProductId()));
                // Returning true reports the tap as handled.
                return true;
            }
        });
        // Both branches are needed because holders are recycled; a strip made visible for row 0
        // would otherwise stay visible in later rows.
        if(position==0){
            holder.ll_serviceTip.setVisibility(View.VISIBLE);
        }else {
            holder.ll_serviceTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return serviceBeans.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TagFlowLayout tflService;
        LinearLayout ll_serviceTip;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tflService = (TagFlowLayout) itemView.findViewById(R.id.tflService);
            ll_serviceTip = (LinearLayout) itemView.findViewById(R.id.ll_serviceTip);
            // Attached once per holder rather than on each bind, since the target does not depend
            // on the row.
            ll_serviceTip.setOnClickListener(view ->
                       new MDRouters.Builder().build("https://m.store.example/doc/27").create(context).go());
        }
    }
    /**
     * The only way tag taps leave the adapter; serviceStr has the form "ppid@productId".
     */
    public interface OnTagClickListener{
        void onClickListener(int position, String serviceStr);
    }
}
