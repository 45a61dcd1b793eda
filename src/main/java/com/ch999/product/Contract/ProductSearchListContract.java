/*
 * Declares the product list model contract: a paged list or search call driven by type id, search
 * word, filter type id, page index and a filter bean; a gift lookup by word; and special prices
 * for a ppids string, all answering through ResultCallback.
 */
package com.ch999.product.Contract;

import com.ch999.jiujibase.util.ResultCallback;
import com.ch999.product.Data.GiftEntity;
import com.ch999.product.Data.ProSearchFilterBean;
import com.ch999.product.Data.ProducListSearchEntity;
import com.ch999.product.Data.SpaciaPriceEntity;

import java.util.ArrayList;

public interface ProductSearchListContract {
    interface IProductListSearchModel {
        void getProductListOrSerarchNew(String itemTypeId, String searchWord, String filterTypeId, int pageIndex, ProSearchFilterBean searchFliterBean, ResultCallback<ProducListSearchEntity> callback);
        void requestGiftInfo(String word, ResultCallback<GiftEntity> callback);
        void getSpecialPrice(String ppids, ResultCallback<ArrayList<SpaciaPriceEntity>> callback);
    }
}
