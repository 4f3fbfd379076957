/*
 * Keeps the purchase-order cart count and contents in step, with the source chosen by login state.
 * Logged-in adds and counts go through HTTP requests; guest adds and counts go to a local ORMLite
 * table of JyjGoods rows keyed by goods ID. The count lives in a static field where -1 means
 * "unknown". notifyCount resets it to -1 and redraws the badge, and the redraw fetches from the
 * server and redraws again when the reply arrives. initAnimImageView must run before the animated
 * addToCart overload. Each instance takes an ORMLite helper reference in its constructor and gives
 * it back through dbDestory or finalize.
 */
package jyj;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.common.ormlite.dao.GoodsHelper;
import com.common.ormlite.domain.JyjGoods;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.net.http.HttpRequest;
import com.net.subscribers.ProgressSubscriber;
import com.elleto.b2bautozimall.R;
import com.elnelin.order.model.CartNumBean;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.http.YYHttpJson;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYLog;
import com.yy.common.util.YYUser;

import java.sql.SQLException;
import java.util.List;

import jyj.cart.beans.JyjCartBean;
import jyj.net.JyjHttpParams;
import jyj.net.JyjHttpRequest;

/**
 * 进货单管理类：加入进货单的动画效果、本地进货单数据库操作及与服务器的交互
 */

public class JyjCartController {

    /**
     * 购物车数量
     */
    public final static String kResponse_goodsAllCount = "goodsAllCount";

    /**
     * Used as the progress and error host for HTTP subscribers and to show result toasts.
     */
    private final YYNavActivity activity;

    public final static String key_localCart = "localCart";

    /**
     * 购物车数量文本
     */
    private TextView textCount;
    /**
     * 动画移动的view
     */
    private TextView animImage;
    /**
     * Shared ORMLite open helper obtained in the constructor; set to null by dbDestory, after
     * which every database method here would fail on dereference.
     */
    private GoodsHelper helper;
    private YYHttpJson baseHttpJson;
    //初始化为-1，意思是从未获取过购物车数量，每次进货单数量改变后都会设置为-1
    private static int goodsAllCount = -1;
    private View fromView;
    private View toView;

    /**
     * 创建实例
     */
    public static JyjCartController getInstances(YYNavActivity activity) {
        // Each call builds a new controller and so takes another helper reference from
        // OpenHelperManager.
        return new JyjCartController(activity);
    }

    private JyjCartController(YYNavActivity activity) {
        this.activity = activity;
        initGoodsHelper(YYApplication.getAppContext());
    }

    /**
     * Adds a hidden label to the window's decor view that later flies from the source view to the
     * cart icon; call once per activity before the animated addToCart.
     */
    public void initAnimImageView(Activity activity){
        animImage = (TextView) View.inflate(activity, R.layout.translate_animation_cart_layout, null);
        animImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        animImage.setVisibility(View.INVISIBLE);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(animImage);

        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is the height taken by the status bar above the
        // window content.
        statusBarHeight = frame.top;
    }

    private int statusBarHeight;
    int width;
    int height;

    /**
     * Runs two animations in sequence: fromView shrinks to half size in 500 ms, anchored at its
     * top-left corner, and then the floating label travels for 1000 ms.
     */
    private void startAnim(final View fromView, final View toView){//设置动画开始的位置和结束的位置
        int[] start_location = new int[2];
        int[] end_location = new int[2];

        // Both positions are window coordinates, and the label sits in the decor view, so ABSOLUTE
        // deltas carry it from fromView's position to toView's position.
        fromView.getLocationInWindow(start_location);
        toView.getLocationInWindow(end_location);

        TranslateAnimation anim =  new TranslateAnimation(
                Animation.ABSOLUTE,start_location[0],Animation.ABSOLUTE,end_location[0],
                Animation.ABSOLUTE,start_location[1] ,Animation.ABSOLUTE,end_location[1]);
        anim.setDuration(1000);
        // With fill-after off, the label snaps back when the animation ends, and the end listener
        // hides it.
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {
                animImage.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) { }

            @Override public void onAnimationEnd(Animation animation) {
                animImage.setVisibility(View.INVISIBLE);
            }
        });


        Animation scaleAnim = new ScaleAnimation(1,0.5f,1,0.5f,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        scaleAnim.setDuration(500);
        scaleAnim.setFillAfter(false);
        scaleAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override public void onAnimationStart(Animation animation) {
                fromView.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) { }

            // The translation starts only after the scale has finished, which chains the two
            // steps; fromView stays hidden afterwards.
            @Override public void onAnimationEnd(Animation animation) {
                fromView.setVisibility(View.INVISIBLE);
                animImage.startAnimation(anim);
            }
        });
        fromView.startAnimation(scaleAnim);
    }

    /**
     * 添加到进货单，不带动画
     * @param goodsID 货物ID
     * @param goodsNum 加入进货单数量
     */
    public void addToCartWithNoAnim(String goodsID, String goodsNum) {
        // Same as the two-argument addToCart, so no view or animation state is needed here.
        addToCart(goodsID,goodsNum);
    }

    /**
     * 全部加入进货单，不带动画
     * @param goodsIDs 货物ID
     * @param goodsSums 加入进货单数量
     */
    public void addAllCartWithNoAnim(String goodsIDs, String goodsSums) {
        // goodsIDs and goodsSums go unchanged to the same single-item path; any splitting of
        // several IDs is left to the server or the local key.
        addToCart(goodsIDs, goodsSums);
    }

    /**
     * 添加到进货单
     * @param goodsID 货物ID
     * @param goodsNum 加入进货单数量
     */
    public void addToCart(String goodsID, String goodsNum,final View fromView,final View toView) {
        // Sets the label text before the animation starts, so the flying label shows the quantity
        // added, e.g. "+3".
        animImage.setText("+"+goodsNum);
        if (fromView instanceof TextView)((TextView) fromView).setText("+"+goodsNum);
        this.fromView = fromView;
        this.toView = toView;
        startAnim(fromView,toView);
        addToCart(goodsID, goodsNum);
    }


    /**
     * 添加到进货单
     * @param goodsID 货物ID
     * @param goodsNum 加入进货单数量
     */
    public void addToCart(String goodsID, String goodsNum) {
        // Login state is read at call time, so the same call writes to the server before login and
        // to the local table after it, or the reverse.
        if (isLogined()) {//登陆了
            loadAddToCart(goodsID, goodsNum);
        } else {
            addToLocalCart(goodsID, goodsNum);
            // addToLocalCart already calls notifyCount on success, so the guest path invalidates
            // and redraws the badge twice.
            notifyCount();
        }
    }

    /**
     * 添加到本地
     */
    public void addToLocalCart(String goodsID, String goodsNum) {
        // Merges a quantity into the local row for goodsID, or creates the row, then toasts
        // success or failure.
        try {
            //防止非法参数
            int num = 1;
            // Empty or non-digit input, including "-2" or "1.5", falls back to 1. A digit string
            // too long for an int throws inside parseInt and also becomes 1.
            if (!TextUtils.isEmpty(goodsNum) && TextUtils.isDigitsOnly(goodsNum)) {
                try {
                    num = Integer.parseInt(goodsNum);
                } catch (NumberFormatException e) {
                    num = 1;
                }
            }
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsID);
            if (goods == null) {
                goods = new JyjGoods();
                goods.setGoodsId(goodsID);
                goods.setGoodsNum(num);
                // New rows start selected; the quantity of a new row is stored as given.
                goods.setSelected("1");//默认选中
            } else {
                int numAll = goods.getGoodsNum() + num;
                // The cap applies only when merging, e.g. stored 999990 plus 20 gives 1000010,
                // which is cut to 999999.
                if (numAll>999999) {
                    numAll = 999999;
                }
                YYLog.i(" --- addToLocalCart numAll --- "+numAll);
                goods.setGoodsNum(numAll);
            }
            // createOrUpdate inserts or updates by the goods ID key, so one row exists per ID.
            dao.createOrUpdate(goods);
            activity.showToast("成功加入进货单");
            notifyCount();
        } catch (SQLException e) {
            e.printStackTrace();
            activity.showToast("加入进货单失败");
        }
    }


    /**
     * 本地进货单中该商品数量小于最大数量时才允许再加入进货单
     * @param goodsID 货物ID
     * @param goodsNum 最大数量
     */
    public Boolean canAddToCart(String goodsID, String goodsNum) {
        // Returns true only if the stored quantity is below the given maximum: stored 5 with max
        // "5" gives false, with max "6" gives true. An absent row needs a maximum of at least 1.
        Boolean canAdd;
        //防止非法参数
        int goodsMaxNum = 0;
        try {
            // Empty or non-digit maximums stay 0, which blocks adding.
            if (!TextUtils.isEmpty(goodsNum) && TextUtils.isDigitsOnly(goodsNum)) {
                goodsMaxNum = Integer.parseInt(goodsNum);
            }
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsID);
            if (goods == null) {
                canAdd = goodsMaxNum > 0;
            } else {
                int numAll = goods.getGoodsNum();
                YYLog.i(" --- canAddToLocalCart numAll --- "+numAll);
                canAdd = goodsMaxNum > numAll;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // A database failure reports false, so the caller treats it as not addable.
            canAdd = false;
        }
        return canAdd;
    }


    /**
     * 获取进货单总数
     * @return 购物车数量
     */
    public int getGoodsAllCount() {
        // Logged in: returns the cached static value at once, which may be -1 while a fetch is
        // still running. Guest: sums the local table on each call.
        int goodsAllCount = 0;
        if (isLogined()) {//登陆了
            if (JyjCartController.goodsAllCount == -1) {
                // The fetch is started only while the cache is -1. Its reply calls
                // setGoodsAllCount, which redraws the badge, and the second getGoodsAllCount then
                // finds a value and does not request again.
                HttpRequest.MAutoziShoppingcartGetShoppingCartNum()
                         .subscribe(new ProgressSubscriber<CartNumBean>(activity,false) {
                             @Override
                             public void onNext(CartNumBean cartNumBean) {
                                 int strAllCount = cartNumBean.goodsAllCount;
                                 setGoodsAllCount(strAllCount);
                             }
                         });
            }
            goodsAllCount = JyjCartController.goodsAllCount;
        } else {
            goodsAllCount = (int)getLocalCartCount();
        }
        return goodsAllCount;
    }

    /**
     * 设置购物车数量
     */
    public void setGoodsAllCount(int count) {
        // Writes the shared cache, so other instances see the new count on their next read.
        JyjCartController.goodsAllCount = count;
        setCountViewText();
    }

    /**
     * 设置textView
     */
    public void setCountView(TextView cartViewCount){
        // Showing the badge starts the first count lookup if none is cached.
        textCount = cartViewCount;
        setCountViewText();
    }

    /**
     * 通知数量改变了
     */
    public void notifyCount() {
        // Invalidating before redrawing forces the logged-in path to request a fresh server count.
        goodsAllCount = -1;//数量改变
        setCountViewText();
    }

    /**
     * 设置购物车数量文本及可见性
     */
    private void setCountViewText() {
        // Does nothing until setCountView has supplied a badge.
        if (textCount != null) {
            int count = getGoodsAllCount();
            // Counts above 99 are shown as "99+", e.g. 150 shows "99+" and 42 shows "42".
            if (count > 99) {
                textCount.setText("99+");
                textCount.setVisibility(View.VISIBLE);
            } else {
                textCount.setText(count+"");
                // Both -1 (never fetched or just invalidated) and 0 hide the badge.
                textCount.setVisibility(count != 0 && count != -1 ?
                        View.VISIBLE : View.GONE);
            }
        }
    }


    /***************************************** SQLite数据库相关操作 *****************************************/

    /**
     * 初始化数据库访问类
     * @param context 上下文
     */
    private void initGoodsHelper(Context context) {
        // Only the first call takes a helper, so one instance never holds two references from this
        // method.
        if (helper == null) {
            helper = getHelperInternal(context);
        }
    }

    protected static GoodsHelper getHelperInternal(Context context) {
        // OpenHelperManager counts references, so each getHelper here is matched by one
        // releaseHelper in dbDestory.
        GoodsHelper newHelper = OpenHelperManager.getHelper(context, GoodsHelper.class);
        YYLog.e("{}: got new helper {} from OpenHelperManager");
        return newHelper;
    }

    /**
     * 释放数据库Helper
     */
    public void dbDestory() {
        // Cleared first so finalize does not release the same reference a second time.
        helper = null;
        OpenHelperManager.releaseHelper();
    }

    /**
     * 更新本地进货单
     * @param goodsId 货物ID
     * @param goodsNum 加入进货单数量
     */
    public boolean updateLocalCart(String goodsId, int goodsNum, boolean isSelected) {
        // Sets both quantity and selection. A missing row is created from the ID constructor, and
        // the quantity is stored unclamped.
        boolean result;
        try {
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsId);
            if (goods==null){
                goods = new JyjGoods(goodsId);
            }
            goods.setGoodsNum(goodsNum);
            goods.setSelected(isSelected);
            dao.createOrUpdate(goods);
            result = true;
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 更新本地进货单
     * @param goodsId 货物ID
     */
    public boolean updateLocalCart(String goodsId, boolean isSelected) {
        // Changes only the selection flag; a missing row is created with whatever quantity the
        // JyjGoods(String) constructor leaves.
        boolean result;
        try {
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsId);
            if (goods==null){
                goods = new JyjGoods(goodsId);
            }
            goods.setSelected(isSelected);
            dao.createOrUpdate(goods);
            result = true;
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * 更新进货单全部选中状态Helper
     * @param isSelected 是否全部选中
     */
    public boolean updateAllLocalCart(boolean isSelected) {
        // Writes row by row with no transaction, so an exception partway leaves the earlier rows
        // changed and returns false. An empty table returns true.
        boolean result;
        try {
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            List<JyjGoods> goodsList = dao.queryForAll();
            for (JyjGoods goods:goodsList){
                goods.setSelected(isSelected);
                dao.createOrUpdate(goods);
            }
            result = true;
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 更新本地进货单
     * @param goodsId 货物ID
     * @param goodsNum 加入进货单数量
     */
    public boolean updateLocalCart(String goodsId, int goodsNum) {
        // Sets only the quantity; new rows are marked selected, and existing rows keep their
        // selection.
        boolean result;
        try {
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsId);
            if (goods==null){
                goods = new JyjGoods(goodsId);
                goods.setSelected("1");//默认选中
            }
            goods.setGoodsNum(goodsNum);
            dao.createOrUpdate(goods);
            result = true;
        } catch (SQLException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * 获取进货单货物信息Helper
     * @param goodsId 货物ID
     */
    public JyjGoods getLocalCartGoods(String goodsId) {
        // Returns null both when the ID has no row and when the query fails.
        JyjGoods resultGoods;
        try {
            Dao<JyjGoods, String> dao = helper.getDao(JyjGoods.class);
            resultGoods = dao.queryForId(goodsId);
        } catch (SQLException e) {
            e.printStackTrace();
            resultGoods = null;
        }
        return resultGoods;
    }

    /**
     * 获取本地进货单商品总数
     * @return 所有商品数量之和，最大999999
     */
    public long getLocalCartCount() {
        // Adds the rows in query order and caps the running total at 999999 after each row, e.g.
        // rows 600000 and 500000 give 999999. An empty table or a query failure gives 0.
        long goodsCount=0;
        try {
            Dao<JyjGoods,String> dao = helper.getDao(JyjGoods.class);
            List<JyjGoods> goodsList = dao.queryForAll();
            for (JyjGoods goods : goodsList) {
                goodsCount += goods.getGoodsNum();
                if (goodsCount>999999) {
                    goodsCount = 999999;
                }
                YYLog.i(" --- getJyjLocalCartCount() --- " + goodsCount);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            goodsCount = 0;
        }
        return goodsCount;
    }

    /**
     * 获取进货单
     * @return 进货单所有的商品信息，以【商品ID|商品数量,】拼接成字符串
     */
    public String getLocalCart() {
        // Each row appends its own text through JyjGoods.getDesc. The result is "" for an empty
        // table and also after a failure, because the builder is replaced.
        StringBuilder builder=new StringBuilder();
        try {
            Dao<JyjGoods,String> dao = helper.getDao(JyjGoods.class);
            List<JyjGoods> goodsList = dao.queryForAll();
            for (JyjGoods goods : goodsList) {
                goods.getDesc(builder);
                YYLog.i(" --- goods ---- "+goods.toString());
            }
            YYLog.i(" --- getLocalCart() ---- "+builder);
        } catch (SQLException e) {
            e.printStackTrace();
            builder = new StringBuilder();
        }
        return builder.toString();
    }

    /**
     * 从进货单里删除货物
     * @param goodsId 货物ID
     */
    public void delFromLocalCart(String goodsId) {
        // Looks the row up by ID and then deletes that object; SQL errors are only printed.
        try {
            Dao<JyjGoods,String> dao = helper.getDao(JyjGoods.class);
            JyjGoods goods = dao.queryForId(goodsId);
            dao.delete(goods);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空进货单
     */
    public void clearLocalCart() {
        // Removes every row by loading the full list and deleting it in one DAO call.
        try {
            Dao<JyjGoods,String> dao = helper.getDao(JyjGoods.class);
            List<JyjGoods> goodsList = dao.queryForAll();
            dao.delete(goodsList);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***************************************** 与服务器相关交互 *****************************************/

    /**
     * 加入服务器进货单
     * @param goodsID 货物ID
     * @param goodsNum 加入购物车数量
     */
    private void loadAddToCart(String goodsID,String goodsNum) {
        // The server call takes the quantity first and the ID second. A successful reply
        // invalidates the shared count, so the badge is fetched again.
        JyjHttpRequest.ApiMallCartAdd(JyjHttpParams.paramApiMallCartAdd(goodsNum,goodsID))
                .subscribe(new ProgressSubscriber<JyjCartBean>(activity) {
                    @Override
                    public void onNext(JyjCartBean jyjCartBean) {
                        JyjCartController.this.activity.showToast("成功加入进货单");
                        notifyCount();
                        // mended: the animation already ran in addToCart; replaying it here ran it twice,
                        // and with null views (addToCartWithNoAnim) threw.
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * 是否登陆
     */
    private static boolean isLogined() {
        // Decides the server path or the local path for add and count calls throughout the class.
        return YYUser.getInstance().isLogined();
    }

    /**
     * Runs during garbage collection and releases the helper reference still held by this
     * instance.
     */
    @Override
    protected void finalize() throws Throwable {
        // The shared helper is released when this instance is garbage-collected, unless dbDestory
        // already did so, balancing the getHelper call made in the constructor.
        if (helper != null) {
            dbDestory();
        }
        super.finalize();
    }

    /**
     * 登录后将本地进货单提交到服务器，成功后清空本地进货单
     */
    public void loginAddCart() {
        getLocalCart();
        // Uploads the whole local cart as one string. Only a successful response clears the local
        // table, so on failure the guest items stay for a later attempt.
        JyjHttpRequest.ApiMallLoginCartadd(JyjHttpParams.paramApiMallLoginCartAdd(getLocalCart()))
                .subscribe(new ProgressSubscriber(activity) {
                    @Override
                    public void onNext(Object o) {
                        clearLocalCart();
                        notifyCount();
                    }
                });
    }
}
