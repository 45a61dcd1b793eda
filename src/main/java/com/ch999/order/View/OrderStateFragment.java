/*
 * Builds a bare RecyclerView in code, binds a delivery-link adapter to it and requests the
 * delivery data of the order named in the arguments. The reply passes through ResultCallback's
 * envelope parsing: a code 0 reply fills the adapter with its links, while a nonzero code or a
 * parse failure shows the error text in a toast dialog.
 */
package com.ch999.order.View;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.CustomMsgDialog;
import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.order.Adapter.DeliveryLinkAdapter;
import com.ch999.order.Model.Bean.DeliveryDetailData;
import com.ch999.order.Model.Request.OrderControl;
import com.scorpio.baselib.http.callback.JsonGenericsSerializator;

import okhttp3.Call;

/**
 * Shows the delivery links of the order named by the "orderid" argument.
 */
public class OrderStateFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getContext();
        // The list is created in code rather than inflated from a layout.
        RecyclerView recyclerView = new RecyclerView(context);
        final DeliveryLinkAdapter adapter = new DeliveryLinkAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // getArguments() must be non-null and hold orderid; a new request starts on every view
        // creation.
        OrderControl.requestDeliveryData(context, getArguments().getString("orderid"),
                new ResultCallback<DeliveryDetailData>(context, new JsonGenericsSerializator()) {
                    @Override
                    public void onSucc(Object result, String raw, String msg, int id) {
                        // result is the envelope's data field already parsed into
                        // DeliveryDetailData.
                        adapter.setLinkList(((DeliveryDetailData) result).getLinks());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The text is userMsg for a nonzero code, or OkHttpUtils' data-error hint
                        // when parsing fails.
                        CustomMsgDialog.showToastDilaog(context, e.getMessage());
                    }
                });
        return recyclerView;
    }
}
