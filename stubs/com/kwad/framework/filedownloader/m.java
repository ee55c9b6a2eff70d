// Stands in for the Kuaishou ad SDK (not part of this source): the download listener (shrunk names): c() when a
// task has ended, a() when it failed; both do nothing until overridden.
package com.kwad.framework.filedownloader;

public class m {
    public void c(a_2 task) {
    }

    public void a(a_2 task, Throwable e) {
    }
}
