/*
 * Wraps Splash.proceed as a Runnable that can be posted or scheduled.
 */
package com.solrevel.photoframe;

class SplashRunnable implements Runnable {
    final Splash splash;

    SplashRunnable(Splash splash) {
        this.splash=splash;
    }

    @Override
    public void run() {
        splash.proceed();
    }
}
