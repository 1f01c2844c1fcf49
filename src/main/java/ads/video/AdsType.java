package ads.video;

import a9.StringFormatter;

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
            uf.j_2.f(str, "link");
            this.link = str;
        }

        public final String toString() {
            return StringFormatter.concat("ButtonLink(link=", this.link, ")");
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
            return uf.j_2.a(this.link, ((ButtonLink) obj).link);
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
            uf.j_2.f(str, "question");
            uf.j_2.f(list, "answers");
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
            return uf.j_2.a(this.question, vote.question) && uf.j_2.a(this.answers, vote.answers) && this.multiSelect == vote.multiSelect;
        }
    }

    public static final class DeepLinkButton extends AdsType {
        public final Class<? extends Object> outPut;

        public DeepLinkButton(Class<? extends Object> clazz) {
            super(null);
            uf.j_2.f(clazz, "outPut");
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
            return uf.j_2.a(this.outPut, ((DeepLinkButton) obj).outPut);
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
    public AdsType(uf.e_2 marker) {
        this();
    }
}
