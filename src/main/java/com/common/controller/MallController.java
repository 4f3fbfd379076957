package com.common.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import base.lib.util.ToastUtils;

import com.autozi.autozierp.R;
import com.common.ormlite.dao.GoodsHelper;
import com.common.ormlite.domain.Goods;
import com.common.util.URLApi;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.net.http.HttpRequest;
import com.yy.common.http.ApiHandler;
import com.yy.common.http.AsyncHttpHelper;
import com.yy.common.http.RequestInfo;
import com.yy.common.util.YYApplication;
import com.yy.common.util.YYResponse;
import com.yy.common.util.YYUser;

import java.sql.SQLException;
import java.util.List;

/**
 * The mall cart (进货单): adding goods (to the server cart when logged in, else to the local
 * database), the flying "+n" animation, the count badge, and the local cart's rows.
 */
public class MallController {

    /** Largest quantity kept for one goods and for the local total. */
    private static final int MAX_NUM = 999999;

    /** The server cart's count; -1 until fetched and after every change. Shared by all instances. */
    private static int goodsAllCount = -1;

    private final Context context;
    private final GoodsHelper helper;
    private TextView textCount;
    private TextView animImage;

    private MallController(Context context) {
        this.context = context;
        helper = OpenHelperManager.getHelper(YYApplication.getAppContext(), GoodsHelper.class);
    }

    /** A new controller; the context may be null (then requests run without a screen). */
    public static MallController getInstances(Context context) {
        return new MallController(context);
    }

    // ---------------- promotion flags ----------------

    /** The short flag text of a promotion type: 0 特价, 1 满减, 2 满赠, 3 折扣, else 促销. */
    public static String getPromotionTypeName(String promotionType) {
        if ("0".equals(promotionType)) {
            return "特价";
        } else if ("1".equals(promotionType)) {
            return "满减";
        } else if ("2".equals(promotionType)) {
            return "满赠";
        } else if ("3".equals(promotionType)) {
            return "折扣";
        }
        return "促销";
    }

    /** The flag background of a promotion type, one colour per type. */
    public static int getPromotionTypeBack(String promotionType) {
        if ("0".equals(promotionType)) {
            return R.drawable.common_promotion_special;
        } else if ("1".equals(promotionType)) {
            return R.drawable.common_promotion_reduce;
        } else if ("2".equals(promotionType)) {
            return R.drawable.common_promotion_gift;
        } else if ("3".equals(promotionType)) {
            return R.drawable.common_promotion_discount;
        }
        return R.drawable.common_promotion_other;
    }

    // ---------------- adding ----------------

    /**
     * Puts the flying label on the window's decor view; needed before the animated addToCart.
     */
    public void initAnimImageView(Activity activity) {
        animImage = (TextView) View.inflate(activity, R.layout.translate_animation_cart_layout, null);
        animImage.setVisibility(View.INVISIBLE);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(animImage,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the goods and flies a "+n" label from fromView to toView. */
    public void addToCart(String goodsId, String goodsNum, String promotionId, View fromView, View toView) {
        if (fromView instanceof TextView) {
            ((TextView) fromView).setText("+" + goodsNum);
        }
        if (animImage != null && fromView != null && toView != null) {
            animImage.setText("+" + goodsNum);
            startAnim(fromView, toView);
        }
        addToCart(goodsId, goodsNum, promotionId);
    }

    /** Adds the goods: to the server cart when logged in, otherwise to the local cart. */
    public void addToCart(String goodsId, String goodsNum, String promotionId) {
        if (YYUser.getInstance().isLogined()) {
            RequestInfo info = URLApi.urlMAutoziShoppingcartAddSCGoods(goodsId, goodsNum, promotionId);
            URLApi.addCheckInfo(info);
            AsyncHttpHelper.post(context, info, new ApiHandler(context) {
                @Override
                public void onSuccess(YYResponse response) {
                    if (response.isSuccess()) {
                        ToastUtils.showToast("成功加入进货单");
                        notifyCount();
                    } else {
                        ToastUtils.showToast(response.statusMsg);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            addToLocalCart(goodsId, goodsNum);
        }
    }

    /** The label shrinks on fromView, then flies to toView. */
    private void startAnim(final View fromView, View toView) {
        int[] start = new int[2];
        int[] end = new int[2];
        fromView.getLocationInWindow(start);
        toView.getLocationInWindow(end);
        final TranslateAnimation fly = new TranslateAnimation(Animation.ABSOLUTE, start[0], Animation.ABSOLUTE, end[0],
                Animation.ABSOLUTE, start[1], Animation.ABSOLUTE, end[1]);
        fly.setDuration(1000);
        fly.setAnimationListener(new AnimationEnd() {
            @Override
            public void onAnimationStart(Animation animation) {
                animImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animImage.setVisibility(View.INVISIBLE);
            }
        });
        ScaleAnimation shrink = new ScaleAnimation(1, 0.5f, 1, 0.5f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        shrink.setDuration(500);
        shrink.setAnimationListener(new AnimationEnd() {
            @Override
            public void onAnimationStart(Animation animation) {
                fromView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fromView.setVisibility(View.INVISIBLE);
                animImage.startAnimation(fly);
            }
        });
        fromView.startAnimation(shrink);
    }

    private abstract static class AnimationEnd implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    // ---------------- count badge ----------------

    public void setCountView(TextView countView) {
        textCount = countView;
        setCountViewText();
    }

    public void setGoodsAllCount(int count) {
        goodsAllCount = count;
        setCountViewText();
    }

    /** The cart changed: the server count is fetched again and the badge redrawn. */
    public void notifyCount() {
        goodsAllCount = -1;
        setCountViewText();
    }

    /**
     * The badge shows the server count when logged in (fetched when unknown; the answer redraws
     * it) or the local count, hidden at 0, and "99+" above 99.
     */
    private void setCountViewText() {
        if (textCount == null) {
            return;
        }
        int count;
        if (YYUser.getInstance().isLogined()) {
            if (goodsAllCount == -1) {
                HttpRequest.MAutoziShoppingcartGetShoppingCartNum()
                        .subscribe(bean -> setGoodsAllCount(toCount(String.valueOf(bean.goodsAllCount))), e -> { });
            }
            count = goodsAllCount;
        } else {
            count = (int) getLocalCartCount();
        }
        textCount.setText(count > 99 ? "99+" : String.valueOf(Math.max(count, 0)));
        textCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** A count sent as text; anything but digits counts as 0. */
    private static int toCount(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text) ? Integer.parseInt(text) : 0;
    }

    // ---------------- local cart ----------------

    private Dao<Goods, String> dao() throws SQLException {
        return helper.getDao(Goods.class);
    }

    /** Adds to the local cart; a quantity that isn't a plain number counts as 1. */
    private void addToLocalCart(String goodsId, String goodsNum) {
        int num = !TextUtils.isEmpty(goodsNum) && TextUtils.isDigitsOnly(goodsNum) ? Integer.parseInt(goodsNum) : 1;
        try {
            Goods goods = dao().queryForId(goodsId);
            if (goods == null) {
                goods = new Goods(goodsId);
                goods.setSelected("1");
            } else {
                num += goods.getGoodsNum();
            }
            goods.setGoodsNum(Math.min(num, MAX_NUM));
            dao().createOrUpdate(goods);
            ToastUtils.showToast("成功加入进货单");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        notifyCount();
    }

    /** The sum of the local quantities, at most 999999; 0 when the database can't be read. */
    public long getLocalCartCount() {
        long count = 0;
        try {
            for (Goods goods : dao().queryForAll()) {
                count = Math.min(count + goods.getGoodsNum(), MAX_NUM);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
        return count;
    }

    /** The local cart as "goodsId|goodsNum," for each goods; "" when empty or unreadable. */
    public String getLocalCart() {
        StringBuilder builder = new StringBuilder();
        try {
            List<Goods> list = dao().queryForAll();
            for (Goods goods : list) {
                goods.getDesc(builder);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return "";
        }
        return builder.toString();
    }

    public boolean updateLocalCart(String goodsId, boolean isSelected) {
        try {
            Goods goods = dao().queryForId(goodsId);
            if (goods == null) {
                goods = new Goods(goodsId);
            }
            goods.setSelected(isSelected);
            dao().createOrUpdate(goods);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateLocalCart(String goodsId, int goodsNum) {
        try {
            Goods goods = dao().queryForId(goodsId);
            if (goods == null) {
                goods = new Goods(goodsId);
                goods.setSelected("1");
            }
            goods.setGoodsNum(goodsNum);
            dao().createOrUpdate(goods);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delFromLocalCart(String goodsId) {
        try {
            dao().deleteById(goodsId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
