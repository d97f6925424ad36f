package com.alipay.mobile.framework.service.common;

import java.util.concurrent.Executor;

// Stand-in for the Alipay mobile framework (not on this host): its task scheduler service.
public interface TaskScheduleService {
    enum ScheduleType {
        NORMAL
    }

    Executor acquireExecutor(ScheduleType type);
}
