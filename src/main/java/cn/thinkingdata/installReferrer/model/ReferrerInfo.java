package cn.thinkingdata.installReferrer.model;

/** The result of a platform's read, holding the store's referrer. */
public class ReferrerInfo {
    private final BaseReferrer referrer;

    public ReferrerInfo(BaseReferrer referrer) {
        this.referrer = referrer;
    }

    /**
     * Null when built with null, since the constructor does not check its argument.
     */
    public BaseReferrer getReferrer() {
        return referrer;
    }
}
