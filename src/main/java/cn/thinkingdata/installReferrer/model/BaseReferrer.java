package cn.thinkingdata.installReferrer.model;

/** The referrer that a store recorded for this app's install. */
public abstract class BaseReferrer {
    protected String referrer;
    protected long installBeginTimestampSeconds;
    protected long referrerClickTimestampSeconds;

    /**
     * Only the referrer is set here; both timestamps stay 0 unless a subclass sets them.
     */
    public BaseReferrer(String referrer) {
        this.referrer = referrer;
    }

    public abstract String toJsonString();
}
