package app.looper;

import android.os.Looper;

public interface LooperHolder {

    class LooperImpl implements LooperHolder {

        public final Looper looper;

        public LooperImpl(Looper looper) {
            this.looper = looper;
        }
    }


}
