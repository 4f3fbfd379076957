package com.elnelin.useraddress;

/**
 * 收货地址 as the shop's checkout picks from it (extra "select" 3): the same list and picker as
 * UserHomeAddressActivity.
 */
public class UserReceiptAddressActivity extends UserHomeAddressActivity {
}
