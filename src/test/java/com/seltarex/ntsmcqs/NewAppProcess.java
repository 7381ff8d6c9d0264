package com.seltarex.ntsmcqs;

import com.seltarex.ntsmcqs.network.Backend;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Method;

import io.branch.referral.Branch;

/**
 * Starts each test as a new app process on a device where the stand-ins run: before the test's
 * Application is made, the stand-ins are up (so that it reads their addresses), and Branch's statics,
 * which outlive a test's Application as they would not outlive a process, are cleared.
 */
public class NewAppProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Backend.start();
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
