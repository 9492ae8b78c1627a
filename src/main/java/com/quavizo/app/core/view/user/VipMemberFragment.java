package com.quavizo.app.core.view.user;

import com.quavizo.app.base.BaseFragment;

/**
 * 会员中心
 */
public class VipMemberFragment extends BaseFragment {
}
