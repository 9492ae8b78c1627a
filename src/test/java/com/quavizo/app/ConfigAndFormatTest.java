/*
 * Checks static configuration and formatting helpers under Robolectric, which makes
 * App.getInstance and string resources available. It covers URL building and api extraction in
 * ApiConfig, agreement URLs, channel flags and the state switch in AppConfig, count shortening in
 * FormatUtil, and calendar-day distance in TimeUtils.
 */
package com.quavizo.app;

import com.quavizo.app.config.ApiConfig;
import com.quavizo.app.config.AppConfig;
import com.quavizo.app.utils.FormatUtil;
import com.quavizo.app.utils.TimeUtils;
import com.symiling.tsgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndFormatTest {

    @Test
    public void apiConfigJoinsTheIndexPathToTheBaseUrlAndExtractsTheApi() {
        // Setting the public static baseUrl changes what getIndexUrl builds, and getEntryUrl
        // follows it, while the entryUrl field keeps its own fixed address.
        ApiConfig.baseUrl = "http://api.test/";
        assertEquals("http://api.test/index.php/App/index", ApiConfig.getIndexUrl());
        assertEquals(ApiConfig.getIndexUrl(), ApiConfig.getEntryUrl());
        assertEquals("http://appapi-ns1.gamesite.example/index.php/App/index", ApiConfig.entryUrl);
        // A null map gives an empty string, but a map without an api key gives null, so callers
        // must handle both results.
        assertEquals("", ApiConfig.extractApi(null));
        assertEquals("gamelist", ApiConfig.extractApi(Map.of("api", "gamelist")));
        assertNull(ApiConfig.extractApi(Map.of()));
    }

    @Test
    public void appConfigAddsTheTgidToTheAgreementsAndChecksChannelsAndState() {
        App app = App.getInstance();
        // Only the two non-audit agreement pages get the tgid query; the audit pages and the
        // business page are the bare resource strings.
        assertEquals(app.getString(R.string.url_register_agreement_page) + "?tgid=99162", AppConfig.registerAgreementUrl);
        assertEquals(app.getString(R.string.url_privacy_agreement_page) + "?tgid=99162", AppConfig.privacyAgreementUrl);
        assertEquals(app.getString(R.string.audit_url_register_agreement_page), AppConfig.auditRegisterAgreementUrl);
        assertEquals(app.getString(R.string.audit_url_privacy_agreement_page), AppConfig.auditPrivacyAgreementUrl);
        assertEquals(app.getString(R.string.url_business_cooperation_page), AppConfig.businessCooperationUrl);
        assertFalse(AppConfig.isChannelSeven() || AppConfig.isInChannelList() || AppConfig.isChannel105()
                || AppConfig.isChannel3() || AppConfig.isChannel9());
        // isStateOne is true only for state 1; state 2 is the counter-case.
        AppConfig.setState(2);
        assertFalse(AppConfig.isStateOne());
        AppConfig.setState(1);
        assertTrue(AppConfig.isStateOne());
    }

    @Test
    public void formatCountShortensToTenThousandsAndHundredMillions() {
        // Below 10000 the number stays plain. From there it is divided and cut, not rounded, to
        // one decimal: 15999 gives 1.5999, shown as 1.5万, and 99999999 stays 9999.9万 instead of
        // rounding up to 1亿.
        assertEquals("9999", FormatUtil.formatCount(9999));
        assertEquals("1万", FormatUtil.formatCount(10000));
        assertEquals("1.5万", FormatUtil.formatCount(15999));
        assertEquals("9999.9万", FormatUtil.formatCount(99999999));
        assertEquals("1亿", FormatUtil.formatCount(100000000));
        assertEquals("12.3亿", FormatUtil.formatCount(1234567890));
    }

    @Test
    public void daysFromTodayCountsCalendarDaysAcrossMidnight() {
        ZoneId zone = ZoneId.systemDefault();
        long today = LocalDate.now().atStartOfDay(zone).toInstant().toEpochMilli();
        long tomorrow = LocalDate.now().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        // Local midnight is the boundary, not a 24-hour span: one millisecond before today's
        // midnight counts as -1, and one millisecond before tomorrow's still counts as 0.
        assertEquals(-1, TimeUtils.daysFromToday(today - 1));
        assertEquals(0, TimeUtils.daysFromToday(today));
        assertEquals(0, TimeUtils.daysFromToday(tomorrow - 1));
        assertEquals(1, TimeUtils.daysFromToday(tomorrow));
        assertEquals(2, TimeUtils.daysFromToday(tomorrow + 24 * 3600 * 1000L));
    }
}
