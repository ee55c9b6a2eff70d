package ads.container;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.auth.credentials.TaggedIndex;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 展示后待执行的广告任务：按优先级（TaggedIndex.index）排队，后台任务每轮取出优先级最高、
 * 已就绪的一个，把它的类型发到 statusLiveData。
 */
public final class MessageQueue {
    public static final MessageQueue instance = new MessageQueue();

    /** 最近一次取出的任务类型 */
    public final MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
    /** 排着的任务 */
    public final List<TaggedIndex> items = new CopyOnWriteArrayList<>();
    /** 后台任务两轮之间的间隔 */
    public long timeoutMillis = 30_000L;

    private final Set<String> suffixes = new CopyOnWriteArraySet<>();
    private boolean debug = false;

    private MessageQueue() {
    }

    public static MessageQueue getInstance() {
        return instance;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** 只有这些后缀的广告位会排任务；一个都没登记时都可以 */
    public void addSuffix(String suffix) {
        suffixes.add(suffix);
    }

    public boolean ifSuffixValid(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (suffixes.isEmpty()) {
            return true;
        }
        for (String suffix : suffixes) {
            if (key.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public void requestExecution(TaggedIndex task) {
        items.add(task);
    }

    /** 取出优先级最高且已就绪的任务，没有时为 null */
    public TaggedIndex highestPriority() {
        TaggedIndex best = null;
        for (TaggedIndex task : items) {
            boolean ready = task.getObs() == null || Boolean.TRUE.equals(task.getObs().apply());
            if (ready && (best == null || task.getIndex() > best.getIndex())) {
                best = task;
            }
        }
        if (best != null) {
            items.remove(best);
        }
        return best;
    }

    public void removeByPriority(int index) {
        for (TaggedIndex task : items) {
            if (task.getIndex() == index) {
                items.remove(task);
            }
        }
    }
}
