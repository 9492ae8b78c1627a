package com.quavizo.app.audit.view.information;

import com.quavizo.app.base.BaseFragment;

/**
 * 资讯列表
 */
public class AuditInformationListFragment extends BaseFragment {
}
