/*
 * Builds one scrolling tab page. The api argument picks both the request and the response type:
 * home and circle parse SectionData, server and open-table parse ServerListData, and video parses
 * SectionData2. The reply is handed to a builder that appends section views into a vertical
 * LinearLayout inside a ScrollView. The view is returned empty and filled when the request
 * callback runs.
 */
package com.quavizo.app.aprajna.view.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.quavizo.app.aprajna.model.SectionData;
import com.quavizo.app.aprajna.model.SectionData2;
import com.quavizo.app.aprajna.model.ServerListData;
import com.quavizo.app.aprajna.view.game.creator.GameSectionViewCreator;
import com.quavizo.app.aprajna.view.game.creator.HomeSectionBuilder;
import com.quavizo.app.base.BaseActivity;
import com.quavizo.app.base.BaseFragment;
import com.quavizo.app.network.ApiClient;

/**
 * 栏目页：按给定的 api 取数据，并交给对应的构建方法
 */
public class AopSectionPageFragment extends BaseFragment {

    /**
     * These values are both the switch keys below and the request names passed to ApiClient;
     * MainActivity's TAB_APIS uses them as well.
     */
    public static final String API_HOME = "home_sections";
    public static final String API_CIRCLE = "circle_sections";
    public static final String API_SERVER = "server_sections";
    public static final String API_OPEN_TABLE = "open_table_sections";
    public static final String API_VIDEO = "video_sections";

    public static AopSectionPageFragment newInstance(String api) {
        Bundle args = new Bundle();
        args.putString("api", api);
        AopSectionPageFragment fragment = new AopSectionPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Every section goes into this one LinearLayout because a ScrollView holds only a single
        // direct child.
        LinearLayout sections = new LinearLayout(activity);
        sections.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(sections);
        // One builder per created view; the lambdas below capture it together with sections.
        HomeSectionBuilder builder = new HomeSectionBuilder(this, activity);
        // Requires a fragment made by newInstance: a missing api string makes the String switch
        // throw NullPointerException.
        String api = getArguments().getString("api");
        // An api not listed here sends no request and leaves the scroll view empty.
        switch (api) {
            case API_HOME:
                ApiClient.request(api, null, SectionData.class, data -> builder.addGameSections(sections, data));
                break;
            case API_CIRCLE:
                ApiClient.request(api, null, SectionData.class, data -> builder.addGameSectionsWithHeader(sections, data));
                break;
            case API_SERVER:
                ApiClient.request(api, null, ServerListData.class, data -> builder.addServerSections(sections, data));
                break;
            case API_OPEN_TABLE:
                // The open-table page uses the same ServerListData shape as the server page but is
                // drawn by addNewsSections.
                ApiClient.request(api, null, ServerListData.class, data -> builder.addNewsSections(sections, data));
                break;
            case API_VIDEO:
                // The video page is built by GameSectionViewCreator, created inside the callback,
                // instead of the shared HomeSectionBuilder.
                ApiClient.request(api, null, SectionData2.class,
                        data -> new GameSectionViewCreator(this, activity).addSections(sections, data));
                break;
        }
        // Returned at once; the sections appear when the matching callback runs.
        return scrollView;
    }
}
