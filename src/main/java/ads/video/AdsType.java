package ads.video;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Closed set of ad kinds. VideoAdsDialog.onViewCreated picks the panel layout with an instanceof
 * chain, so a new subclass needs a branch there too, or no layout resource is set for it.
 */
public abstract class AdsType {
    public AdsType() {
    }

    /**
     * Equality and hash use only the link, so two ButtonLinks with the same link are
     * interchangeable as keys.
     */
    public static final class ButtonLink extends AdsType {
        public final String link;

        public ButtonLink(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "link");
            this.link = str;
        }

        public final String toString() {
            return "ButtonLink(link=" + this.link + ")";
        }

        public final int hashCode() {
            return this.link.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonLink)) {
                return false;
            }
            return Intrinsics.areEqual(this.link, ((ButtonLink) obj).link);
        }
    }

    /**
     * The answers list is stored as passed in, so changing it later also changes equals and
     * hashCode.
     */
    public static final class Vote extends AdsType {
        public final List<String> answers;
        public final boolean multiSelect;
        public final String question;

        public Vote(String str, List<String> list, boolean multiSelect) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "question");
            Intrinsics.checkNotNullParameter(list, "answers");
            this.question = str;
            this.answers = list;
            this.multiSelect = multiSelect;
        }

        public final String toString() {
            String str = this.question;
            List<String> list = this.answers;
            boolean selectMany = this.multiSelect;
            return "Vote(question=" + str + ", answers=" + list + ", multiSelect=" + selectMany + ")";
        }

        public final int hashCode() {
            int hashCode = this.question.hashCode();
            // Combines as (31*question + answers)*31 + flag. For example, question hash 2, answers
            // hash 5 and multiSelect true give (62+5)*31+1 = 2078.
            int hashCode2 = ((this.answers.hashCode() + (hashCode * 31)) * 31) + (this.multiSelect ? 1 : 0);
            return hashCode2;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Vote)) {
                return false;
            }
            Vote vote = (Vote) obj;
            return Intrinsics.areEqual(this.question, vote.question) && Intrinsics.areEqual(this.answers, vote.answers) && this.multiSelect == vote.multiSelect;
        }
    }

    public static final class DeepLinkButton extends AdsType {
        public final Class<? extends Object> outPut;

        public DeepLinkButton(Class<? extends Object> clazz) {
            super(null);
            Intrinsics.checkNotNullParameter(clazz, "outPut");
            this.outPut = clazz;
        }

        public final int hashCode() {
            return this.outPut.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeepLinkButton)) {
                return false;
            }
            return Intrinsics.areEqual(this.outPut, ((DeepLinkButton) obj).outPut);
        }

        public final String toString() {
            return "DeepLinkButton(outPut=" + this.outPut + ")";
        }
    }

    public static final class NativeAd extends AdsType {
        /**
         * The constructor stays public, so other instances can exist. equals is not overridden, so
         * two of them are never equal; the dialog tests with instanceof, which accepts any
         * instance.
         */
        public static final NativeAd INSTANCE;

        static {
            NativeAd nativeAd = new NativeAd();
            INSTANCE = nativeAd;
        }

        public NativeAd() {
            super(null);
        }
    }

    public static final class InterstitialAd extends AdsType {
        static {
            new InterstitialAd();
        }

        public InterstitialAd() {
            super(null);
        }
    }

    public static final class BannerAd extends AdsType {
        static {
            new BannerAd();
        }

        public BannerAd() {
            super(null);
        }
    }

    public static final class VoiceRecordAd extends AdsType {
        static {
            new VoiceRecordAd();
        }

        public VoiceRecordAd() {
            super(null);
        }
    }

    /**
     * Subclasses pass null here and the argument is ignored.
     */
    public AdsType(DefaultConstructorMarker marker) {
        this();
    }
}
