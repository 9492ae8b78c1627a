/*
 * Holds app-wide settings: agreement page URLs read from string resources, channel checks that
 * compare the tgid from TgidUtils against fixed codes, and mutable static flags, tags and a state
 * value. Loading the class reads resources through App.getInstance(), so it must first be used
 * after the application instance exists.
 */
package com.quavizo.app.config;

import com.symiling.tsgame.R;
import com.quavizo.app.App;
import com.quavizo.app.network.utils.TgidUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    public static String registerAgreementUrl = App.getInstance().getResources().getString(R.string.url_register_agreement_page);
    public static String privacyAgreementUrl = App.getInstance().getResources().getString(R.string.url_privacy_agreement_page);

    public static String auditRegisterAgreementUrl = App.getInstance().getResources().getString(R.string.audit_url_register_agreement_page);
    public static String auditPrivacyAgreementUrl = App.getInstance().getResources().getString(R.string.audit_url_privacy_agreement_page);

    //协议页地址附带tgid参数
    static {
        // Runs after the field initializers above, so only the two non-audit URLs get the tag; a
        // tgid of "3" turns url into url + "?tgid=3".
        registerAgreementUrl = registerAgreementUrl + "?tgid=" + TgidUtils.getTgid();
        privacyAgreementUrl = privacyAgreementUrl + "?tgid=" + TgidUtils.getTgid();
    }

    public static final String businessCooperationUrl = App.getInstance().getResources().getString(R.string.url_business_cooperation_page);

    public static long timestamp = 0;

    public static boolean isChannelSeven() {
        // The literal is compared first, so a null tgid gives false instead of throwing.
        return ("7".equals(TgidUtils.getTgid()) || "7001".equals(TgidUtils.getTgid()));
    }

    public static boolean isInChannelList() {
        // Rebuilt on each call; matches tgid "1", "2" or "3", so channel 3 also passes isChannel3.
        ArrayList<String> channelList = new ArrayList<>();
        channelList.add("1");
        channelList.add("2");
        channelList.add("3");
        return channelList.contains(TgidUtils.getTgid());
    }

    public static boolean isChannel105() {
        return ("105".equals(TgidUtils.getTgid()));
    }

    public static boolean isChannel3() {
        return ("3".equals(TgidUtils.getTgid()));
    }

    public static boolean isChannel9() {
        return ("9".equals(TgidUtils.getTgid()));
    }

    public static boolean enabledFlag = false;

    private static List<String> pendingTags;

    public static List<String> getTags() {
        return tags;
    }

    public static void setTags(List<String> tags) {
        AppConfig.tags = tags;
    }

    private static List<String> tags;

    public static boolean debugFlag = false;

    public static void setState(int state) {
        AppConfig.state = state;
    }

    public static boolean isStateOne() {
        // state starts at 0, so this is false until setState(1) is called.
        return state == 1;
    }

    public static void setPendingTags(List<String> pendingTags) {
        AppConfig.pendingTags = pendingTags;
    }

    private static int state;
}
