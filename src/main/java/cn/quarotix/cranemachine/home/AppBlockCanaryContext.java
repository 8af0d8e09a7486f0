/*
 * Configures BlockCanary to report main-thread blocks lasting longer than 200 milliseconds.
 */
package cn.quarotix.cranemachine.home;

import com.github.moduth.blockcanary.BlockCanaryContext;


public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int provideBlockThreshold() {
        return 200;
    }
}
