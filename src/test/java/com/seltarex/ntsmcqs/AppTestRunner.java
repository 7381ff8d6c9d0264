package com.seltarex.ntsmcqs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with OkHttp and Okio left uninstrumented: they then keep the real clock for their
 * timeouts, which Robolectric's fake clock (moved on by any thread's SystemClock.sleep) would
 * otherwise let fire in the middle of a request to the back-end stand-in.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("okhttp3")
                .doNotInstrumentPackage("okio")
                .build();
    }
}
