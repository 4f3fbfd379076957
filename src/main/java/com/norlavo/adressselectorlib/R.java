package com.norlavo.adressselectorlib;

public final class R {
	public static final class attr {
		public static final int layoutManager = 0x7f0101ee;
		public static final int spanCount = 0x7f0101ef;
		public static final int reverseLayout = 0x7f0101f0;
		public static final int stackFromEnd = 0x7f0101f1;
	}
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090114;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090115;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f090116;
	}
	public static final class id {
		public static final int item_touch_helper_previous_elevation = 0x7f0f0015;
		public static final int item_address_img = 0x7f0f0409;
		public static final int item_address_tv = 0x7f0f040a;
	}
	public static final class layout {
		public static final int item_address = 0x7f04013e;
	}
	public static final class mipmap {
		public static final int icon_address_arrow_selected = 0x7f0300cd;
	}
	public static final class string {
		public static final int app_name = 0x7f08004c;
	}
	public static final class color {
		public static final int green_11B57C = 0x7f0d00fa;
		public static final int black_333333 = 0x7f0d001a;
		public static final int line_DDDDDD = 0x7f0d0108;
	}
	public static final class styleable {
		public static final int[] RecyclerView = {
			0x010100c4, 0x010100f1, 0x7f0101ee, 0x7f0101ef,
			0x7f0101f0, 0x7f0101f1
		};
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
	}
}
