package com.z1539433181.jxe.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的服务service
 */
public class PushService extends JCommonService {
}
