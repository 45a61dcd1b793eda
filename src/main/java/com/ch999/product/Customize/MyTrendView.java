/*
 * Draws a price trend chart: a grid of seven price ticks, a dot and label for each price, lines
 * joining neighbouring points, and date labels along the bottom. onDraw recomputes the tick values
 * into priceList and the layout sizes startX, startY, mYSize, mXSize and canvasHeight. It then
 * calls drawGrid, drawData and drawCoordination, which all read those fields and so must run after
 * that calculation. setData replaces the list, trims the dates and triggers a redraw; an empty
 * list gets one zero-price entry for today and isEmptyData is set, so only the grid and price
 * ticks are drawn. Until setData is called, the sample prices from init are shown.
 */
package com.ch999.product.Customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ch999.commonUI.UITools;
import com.ch999.product.Data.ProductPriceTrendEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 趋势图自定义View
 */
public class MyTrendView extends View {
    private Paint paint;
    /**
     * Used only to date the placeholder entry that setData adds for empty data.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private int startX ;    //原点的X坐标
    private int startY ;    //原点的Y坐标
    private int mYSize ;    //Y轴单位长度
    private int margin ;
    private int mXSize ;
    /**
     * Number of price ticks; onDraw fills priceList with exactly this many values.
     */
    private int mYCount = 7 ;  //Y轴刻度数量（价格分成多少段）
    /**
     * True while the list holds only the placeholder; the drawing loops then skip points, lines
     * and dates.
     */
    private boolean isEmptyData = false;

    /**
     * Holds the highest data price during the tick calculation in onDraw, then drawData overwrites
     * it with the highest tick value.
     */
    private float maxPrice ;    //最高价格

    /**
     * Side length of the square plot area, computed from the view width in onDraw and used for
     * both axes.
     */
    private int canvasHeight ;

    private List<Integer> priceList = new ArrayList<Integer>() ; //存放Y轴坐标数据的集合

    private List<ProductPriceTrendEntity.PriceTrendsBean> list = new ArrayList<ProductPriceTrendEntity.PriceTrendsBean>() ;

    private static final int MIN_COUNT = 6 ;

    private void init(){
        paint = new Paint();
        paint.setColor(Color.DKGRAY);
        margin = UITools.dip2px(getContext(), 16);
        // Sample series drawn until setData supplies real data.
        list = new ArrayList<>();
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("12/30", 7800));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("12/31", 7800));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("01/01", 7900));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("01/02", 7900));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("01/03", 8000));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("01/04", 7900));
        list.add(new ProductPriceTrendEntity.PriceTrendsBean("01/05", 7800));


    }

    public MyTrendView(Context context) {
        this(context,null);
    }

    public MyTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();    //画布宽度
        paint.setTextSize(UITools.dip2px(getContext(), 10)); //刻度字体大小
        if(list!=null&&list.size()>0) {
            /**
             *  maxPrice 用来存放最高价格  minPrice 用来存放最低价格  sum 所有价格的总和
             */
            priceList.clear();
            // The minimum starts at the last price and the maximum at the first; the loop then
            // checks every entry, so the starting values only need to be real prices.
            int minPrice =list.get(list.size()-1).getPrice();
            int sum = 0;
            maxPrice =list.get(0).getPrice();
            //循环获取最大值和最小值
            for (int i = 0; i < list.size(); i++) {
                int p =list.get(i).getPrice();
                sum += p;
                if (minPrice > p) {
                    minPrice = p;
                }
                if (maxPrice < p) {
                    maxPrice = p;
                }
            }
            //刻度间隔
            int d;
            //最高价和最低价的差值
            if ((maxPrice-minPrice) < 100){
                if (minPrice < 60) {
                    d = 10;
                }else {
                    //如果最高价与最低价差值小于100 则默认差值为40
                    d = 40;
                }
            } else {
                //向下取十整运算,按照差值位数，低位归零
                d = (int) (Math.floor((maxPrice-minPrice) / 10) * 10);
            }
            //最低刻度值：均价向下三个刻度
            int lowestTick= (int) (Math.floor(((sum / list.size()) - (d * 3)) / 10) * 10);
            if (lowestTick <= 0) {
                lowestTick = 0;
            }
            /**
             * 计算每条刻度线的对应的Y轴坐标
             */

            for(int i=0;i<mYCount;i++){
                priceList.add(lowestTick + d * i);
            }
            //原点X坐标为最高刻度文本宽度加上留白
            String maxPriceStr = "¥" + String.valueOf(priceList.get(mYCount - 1));
            // startX leaves room for the widest tick label, the top one, plus 20dp.
            startX = (int) paint.measureText(maxPriceStr) + UITools.dip2px(getContext(), 20);
            // Plot side is the width minus startX and the right margin, so the grid ends one
            // margin from the right edge.
            canvasHeight = width - margin - startX;
            mYSize = canvasHeight / mYCount;
            if(list.size() > 1){
                // Spreads the points so the first sits on the Y axis and the last at the right end
                // of the plot; a single point gets the full side as its step but is drawn only at
                // i = 0.
                mXSize = canvasHeight / (list.size() - 1);
            }else{
                mXSize = canvasHeight;
            }
            // Centres the plot vertically, shifted up by one tick spacing because the grid lines
            // start at startY + mYSize.
            startY = (getMeasuredHeight()-canvasHeight)/2-mYSize;
            drawGrid(canvas);
            drawData(canvas);
            drawCoordination(canvas);
        }
    }

    /*
    画 X 轴和 Y 轴的坐标数字
     */
    private void drawCoordination(Canvas canvas){
        int offset = UITools.dip2px(getContext(), 10);
        int size = UITools.dip2px(getContext(), 1);
        int coordinationOffset = UITools.dip2px(getContext(),4);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(size);
        //画X坐标数字，按比例等间距写着日期
        for(int i = 0 ;i < list.size() ;i++){
            if(isEmptyData){
                break;
            }
            ProductPriceTrendEntity.PriceTrendsBean entity = list.get(i);
            float widthText = paint.measureText(entity.getTime());
            // Each date sits one margin below the lowest grid line, centred on its point's x.
            canvas.drawText(entity.getTime(),startX + mXSize*i - widthText/2, startY+ mYSize*priceList.size() + margin,paint);
        }
        //画Y坐标数字，priceList里面的值即为对应的刻度值
        for(int i = priceList.size() - 1 ; i >= 0 ; i--){
            // Tick labels run from the highest value down, each level with its grid line plus a
            // 4dp drop; the highest one is at startY + mYSize.
            canvas.drawText("¥"+String.valueOf(priceList.get(i)), offset, startY+ mYSize*(priceList.size() - i)+ coordinationOffset,paint);
        }

    }

    /**
     * 画数据坐标点
     */
    private void drawData(Canvas canvas){
        paint.setColor(Color.parseColor("#6679B3"));
        paint.setStyle(Paint.Style.FILL);
        //以最高刻度值作为纵轴上端
        maxPrice=priceList.get(priceList.size()-1);
        float k=maxPrice-priceList.get(0);
        float tempHeight = (canvasHeight-mYSize);

        for(int i = 0 ; i <list.size(); i++){
            if(isEmptyData){
                break;
            }
            ProductPriceTrendEntity.PriceTrendsBean dataBean = list.get(i);
            int x = startX + mXSize*i;
            // Maps a price linearly: the top tick lands at startY + mYSize and each unit below it
            // moves down tempHeight/k pixels, so the sample's 8000 sits 470 units below 8470.
            float y = startY + mYSize + (maxPrice - dataBean.getPrice()) * (tempHeight/k);
            // Dot radius and label lift are raw pixels, unlike the dp-based sizes used elsewhere.
            canvas.drawCircle(x , y , 15, paint);
            float t = paint.measureText(String.valueOf(dataBean.getPrice()));
            canvas.drawText(String.valueOf(dataBean.getPrice()), x - t/2,y - 30,paint);
        }
        paint.setStrokeWidth(UITools.dip2px(getContext(), 2));
        //画数据连线
        for(int i = 1 ; i < list.size(); i++){
            if(isEmptyData){
                break;
            }
            int x = startX + mXSize*i;
            float y = startY + mYSize + (maxPrice - list.get(i).getPrice()) * (tempHeight/k);
            float oldY;
            if(i > 0){
                oldY = startY + mYSize + (maxPrice - list.get(i - 1).getPrice()) * (tempHeight/k);
            }else{
                oldY = y;
            }
            canvas.drawLine(startX + mXSize*(i - 1),oldY , x, y,paint);

        }


    }

    /*
    画出表格
     */
    private void drawGrid(Canvas canvas){
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(UITools.dip2px(getContext(), 1));
        // Draws one line per tick, from startY + mYSize down to startY + 7 mYSize, each
        // canvasHeight long.
        for (int i = 1;i <= priceList.size();i++) {
            //mYSize为Y轴单位长度
            canvas.drawLine(startX, startY + mYSize * i, startX + canvasHeight, startY + mYSize *i, paint);

        }
        // The Y axis runs the full plot side from startY, one tick spacing above the top grid
        // line.
        canvas.drawLine(startX, startY, startX, startY+canvasHeight, paint);
    }

    /*
    提供给用户的接口，只需放入数据即可自动生成
     */
    public void setData(List<ProductPriceTrendEntity.PriceTrendsBean> data){
        // Keeps the caller's list itself, so the placeholder added below and the date trimming
        // change the caller's list and objects.
        this.list = data;
        isEmptyData = false;
        if (list.size() == 0) {
            list.add(new ProductPriceTrendEntity.PriceTrendsBean(simpleDateFormat.format(new Date()), 0));
            isEmptyData = true;
        }
        for (ProductPriceTrendEntity.PriceTrendsBean trendsBean : list) {
            // Dates longer than six characters lose everything up to the first slash, so
            // yyyy/MM/dd becomes MM/dd; the placeholder from simpleDateFormat is trimmed the same
            // way.
            if (trendsBean.getTime().length() > 6) {
                String str = trendsBean.getTime();
                trendsBean.setTime(str.substring(str.indexOf("/") + 1));
            }
        }
        invalidate();
    }
}
