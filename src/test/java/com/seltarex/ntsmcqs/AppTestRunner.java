package com.seltarex.ntsmcqs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with OkHttp and Okio left uninstrumented, so that their timeouts and connection
 * checks read the real clock, as the back-end stand-in's do, rather than Robolectric's fake one.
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
