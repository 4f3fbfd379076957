package base.lib.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxHelper {

    /**
     * Emits seconds, count, count - 1, ... 0, one a second on the main thread, starting at once,
     * then completes.
     */
    public static Observable<Integer> countdown(int count) {
        int time = Math.max(count, 0);
        return Observable.range(0, time + 1)
                .concatMap(i -> i == 0 ? Observable.just(time)
                        : Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map(tick -> time - i));
    }
}
