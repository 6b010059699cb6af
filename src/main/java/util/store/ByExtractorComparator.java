/*
 * Orders objects by the extractor's score, lower score first, and breaks ties by class name.
 */
package util.store;

import java.util.Comparator;

/**
 * 按{@link Scorer}给出的得分比较两个对象；得分相同时按类名比较。
 */
public class ByExtractorComparator implements Comparator {

    public final Scorer extractor;

    public ByExtractorComparator(Scorer extractor) {
        this.extractor = extractor;
    }

    @Override
    public int compare(Object a, Object b) {
        // Scores 3 and 5 give -2, so a sorts first. Two objects of the same class with equal
        // scores compare as 0.
        final int diff = extractor.score(a) - extractor.score(b);

        if(diff != 0) {
            return diff;
        } else {
            return a.getClass().getName().compareTo(b.getClass().getName());
        }
    }
}
