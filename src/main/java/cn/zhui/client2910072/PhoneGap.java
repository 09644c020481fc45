package cn.zhui.client2910072;

public class PhoneGap extends android.app.Activity {
}
