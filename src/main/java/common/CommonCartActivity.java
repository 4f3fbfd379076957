package common;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.autozi.autozierp.R;
import com.yy.activity.base.YYNavActivity;

/**
 * The cart screen opened from the goods screens: it holds the cart tabs (CartMainFragment, which
 * has its own bar and reads the extra "from"; "jyj" adds the jyj cart tab). The fragment is made
 * by name, as the cart classes themselves refer back to this screen.
 */
public class CommonCartActivity extends YYNavActivity {

    private static final String CART_FRAGMENT = "com.qualevan.CartMainFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navAddContentView(R.layout.common_activity_cart);
        showNavBar(false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.common_cart_container, Fragment.instantiate(this, CART_FRAGMENT))
                    .commit();
        }
    }
}
