/*
 * Describes which kind of ad a video dialog shows, as a closed set of nested subclasses. Three of
 * them carry data and compare by value: a button link, a vote with its question and answers, and a
 * deep-link button that holds an activity class. The others carry nothing. NativeAd exposes one
 * shared INSTANCE; the rest are built with new and, having no equals, compare by identity.
 * VideoAdsDialog picks its inflated layout by testing these types with instanceof, and the click
 * listeners cast its adsType back to ButtonLink or DeepLinkButton to read the payload.
 */
package ads.video;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AdsType {
    public AdsType() {
    }

    public static final class ButtonLink extends AdsType {
        /**
         * URL that VideoClickListener mode 0 opens; the constructor rejects null, so it is never
         * null.
         */
        public final String link;

        public ButtonLink(String link) {
            // Passing null selects the marker constructor at the bottom of AdsType, which just
            // chains to the no-argument one.
            super(null);
            Intrinsics.checkNotNullParameter(link, "link");
            this.link = link;
        }

        public final String toString() {
            return "ButtonLink(link=" + this.link + ")";
        }

        public final int hashCode() {
            return this.link.hashCode();
        }

        /**
         * Value equality on link alone, consistent with hashCode, so two buttons with the same URL
         * are equal.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ButtonLink)) {
                return false;
            }
            return Intrinsics.areEqual(this.link, ((ButtonLink) other).link);
        }
    }

    public static final class Vote extends AdsType {
        public final List<String> answers;
        public final boolean multiSelect;
        public final String question;

        public Vote(String question, List<String> answers, boolean multiSelect) {
            super(null);
            Intrinsics.checkNotNullParameter(question, "question");
            Intrinsics.checkNotNullParameter(answers, "answers");
            this.question = question;
            this.answers = answers;
            this.multiSelect = multiSelect;
        }

        public final String toString() {
            String question = this.question;
            List<String> answers = this.answers;
            boolean multiSelect = this.multiSelect;
            return "Vote(question=" + question + ", answers=" + answers + ", multiSelect=" + multiSelect + ")";
        }

        public final int hashCode() {
            int hashCode = this.question.hashCode();
            // Folds the fields with the usual 31 multiplier: question, then answers, then 1 or 0
            // for multiSelect. For example, hashes 2 and 3 with multiSelect true give (3 +
            // 2*31)*31 + 1 = 2016.
            int combined = ((this.answers.hashCode() + (hashCode * 31)) * 31) + (this.multiSelect ? 1 : 0);
            return combined;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Vote)) {
                return false;
            }
            Vote vote = (Vote) other;
            // Equal only when the question, the answers list and the flag all match; the List
            // equals contract makes the order of answers count.
            return Intrinsics.areEqual(this.question, vote.question) && Intrinsics.areEqual(this.answers, vote.answers) && this.multiSelect == vote.multiSelect;
        }
    }

    public static final class DeepLinkButton extends AdsType {
        /**
         * Activity class that DeepLinkClickListener mode 0 launches through an explicit Intent.
         */
        public final Class<? extends Object> outPut;

        public DeepLinkButton(Class<? extends Object> outPut) {
            super(null);
            Intrinsics.checkNotNullParameter(outPut, "outPut");
            this.outPut = outPut;
        }

        public final int hashCode() {
            return this.outPut.hashCode();
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DeepLinkButton)) {
                return false;
            }
            return Intrinsics.areEqual(this.outPut, ((DeepLinkButton) other).outPut);
        }

        public final String toString() {
            return "DeepLinkButton(outPut=" + this.outPut + ")";
        }
    }

    public static final class NativeAd extends AdsType {
        /**
         * Created once when the class is initialized; NativeAd has no equals, so comparisons
         * against it rely on identity with this instance.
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

    public AdsType(DefaultConstructorMarker marker) {
        this();
    }
}
