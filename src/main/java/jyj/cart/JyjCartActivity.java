/*
 * Activity that shows the cart layout and hides its navigation bar right after the base class has
 * been created.
 */
package jyj.cart;

import android.os.Bundle;

import com.elleto.b2bautozimall.R;
import com.yy.activity.base.YYNavActivity;

public class JyjCartActivity extends YYNavActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jyj_cart);
        showNavBar(false);
    }
}
