package app.core.sectionlist.animation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/** The fade-and-slide-in of a section list: which positions ran it, when it began and its timing. */
public class SectionLayoutState {

    public final Set<Integer> animatedPositions = new HashSet<>();
    public final Set<Integer> resetPositions = new HashSet<>();
    /**
     * Both start at -1, which no adapter position or clock reading takes, so it can stand for "not
     * yet set".
     */
    public int firstPosition = -1;
    public long startTime = -1L;
    public final RecyclerView recyclerView;
    public long duration = 300;
    public int itemDelay = 50;
    public long initialDelay = 100;

    public SectionLayoutState(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
