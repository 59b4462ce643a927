/*
 * Builds a vertical list of eight rows, each row being its own horizontally scrolling RecyclerView
 * whose adapter is one of eight ImageAdapter instances prepared once in the constructor. Each
 * ImageAdapter receives the activity and a list of ResourceItem entries, each pairing a drawable
 * resource id with a float factor. onCreateViewHolder inflates a row layout, wraps it in a
 * ListHolder and gives its inner list a horizontal LinearLayoutManager; onBindViewHolder then only
 * picks which prebuilt adapter that inner list shows, chosen purely by position. The eight
 * adapters and the activity are the only state, and all of it is fixed once construction ends.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so the framework hands it plain
 * RecyclerView.ViewHolder objects and onBindViewHolder must cast them back to ListHolder itself.
 * There is a single view type, which is what keeps that cast valid.
 */
public final class PasteCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Adapter for position 0, built once in the constructor and reused on every bind. Because it
     * is a field rather than being recreated per bind, a recycled row that is rebound to position
     * 0 gets this same instance again.
     */
    public final ImageAdapter firstRowAdapter;
    /**
     * Kept only so onCreateViewHolder can use it as the Context for each inner
     * LinearLayoutManager; the constructor also passes it straight to every ImageAdapter.
     */
    public final ControlPanelAtyPaste activity;
    /**
     * This field and the six after it are the adapters for positions 1 to 7 in declaration order,
     * matching the case labels in onBindViewHolder. All are final and public, so they must be
     * assigned exactly once in the constructor, and other code may read them but never replace
     * them.
     */
    public final ImageAdapter secondRowAdapter;
    public final ImageAdapter thirdRowAdapter;
    public final ImageAdapter fourthRowAdapter;
    public final ImageAdapter fifthRowAdapter;
    public final ImageAdapter sixthRowAdapter;
    public final ImageAdapter seventhRowAdapter;
    public final ImageAdapter eighthRowAdapter;

    /**
     * Fills eight local lists and turns each into an ImageAdapter, so every row's content exists
     * before the outer RecyclerView asks for any holder. The work happens on the thread that
     * creates the adapter and scales with the total entry count, 389 here (65 + 70 + 73 + 30 + 20
     * + 44 + 61 + 16).
     */
    public PasteCategoryAdapter(ControlPanelAtyPaste activity) {

        // Assigned before anything else so the field is already set by the time any row's holder
        // is created, since onCreateViewHolder reads it.
        this.activity = activity;

        // The lists are locals: each one is handed to exactly one ImageAdapter, and this class
        // keeps no reference to it after the constructor returns. Entries keep insertion order, so
        // the order of the add calls below is the order passed to each adapter.
        List<ResourceItem> firstRowItems = new ArrayList<>();
        List<ResourceItem> secondRowItems = new ArrayList<>();
        List<ResourceItem> thirdRowItems = new ArrayList<>();
        List<ResourceItem> fourthRowItems = new ArrayList<>();
        List<ResourceItem> fifthRowItems = new ArrayList<>();
        List<ResourceItem> sixthRowItems = new ArrayList<>();
        List<ResourceItem> seventhRowItems = new ArrayList<>();
        List<ResourceItem> eighthRowItems = new ArrayList<>();

        // Each item is a drawable resource id with its scale factor
        firstRowItems.add(new ResourceItem(2131165923, 0.2f));
        // The ids in this row do not run in ascending order, for example 2131165923 is followed by
        // 2131165927 and 2131165924 only comes much later, so sorting or regrouping these lines
        // changes the order ImageAdapter receives.
        firstRowItems.add(new ResourceItem(2131165927, 0.2f));
        firstRowItems.add(new ResourceItem(2131165928, 0.2f));
        firstRowItems.add(new ResourceItem(2131165929, 0.2f));
        firstRowItems.add(new ResourceItem(2131165930, 0.2f));
        firstRowItems.add(new ResourceItem(2131165931, 0.2f));
        firstRowItems.add(new ResourceItem(2131165932, 0.2f));
        firstRowItems.add(new ResourceItem(2131165933, 0.2f));
        firstRowItems.add(new ResourceItem(2131165934, 0.2f));
        firstRowItems.add(new ResourceItem(2131165924, 0.2f));
        firstRowItems.add(new ResourceItem(2131165925, 0.2f));
        firstRowItems.add(new ResourceItem(2131165926, 0.2f));
        firstRowItems.add(new ResourceItem(2131165945, 0.2f));
        firstRowItems.add(new ResourceItem(2131165946, 0.2f));
        firstRowItems.add(new ResourceItem(2131165947, 0.2f));
        firstRowItems.add(new ResourceItem(2131165948, 0.2f));
        // Factors vary per entry and travel with their id inside the same ResourceItem, so moving
        // a line must move id and factor together. In this row most entries use 0.2f while this
        // one uses 0.12f.
        firstRowItems.add(new ResourceItem(2131165949, 0.12f));
        firstRowItems.add(new ResourceItem(2131165950, 0.2f));
        firstRowItems.add(new ResourceItem(2131165951, 0.2f));
        firstRowItems.add(new ResourceItem(2131165952, 0.2f));
        firstRowItems.add(new ResourceItem(2131165953, 0.2f));
        firstRowItems.add(new ResourceItem(2131165961, 0.2f));
        firstRowItems.add(new ResourceItem(2131165962, 0.2f));
        firstRowItems.add(new ResourceItem(2131165963, 0.2f));
        firstRowItems.add(new ResourceItem(2131165964, 0.2f));
        firstRowItems.add(new ResourceItem(2131165965, 0.2f));
        firstRowItems.add(new ResourceItem(2131165966, 0.2f));
        firstRowItems.add(new ResourceItem(2131165967, 0.2f));
        firstRowItems.add(new ResourceItem(2131165968, 0.2f));
        firstRowItems.add(new ResourceItem(2131165954, 0.2f));
        firstRowItems.add(new ResourceItem(2131165955, 0.2f));
        firstRowItems.add(new ResourceItem(2131165956, 0.2f));
        firstRowItems.add(new ResourceItem(2131165957, 0.2f));
        firstRowItems.add(new ResourceItem(2131165958, 0.2f));
        firstRowItems.add(new ResourceItem(2131165959, 0.2f));
        firstRowItems.add(new ResourceItem(2131165960, 0.2f));
        firstRowItems.add(new ResourceItem(2131165969, 0.2f));
        firstRowItems.add(new ResourceItem(2131165939, 0.2f));
        firstRowItems.add(new ResourceItem(2131165940, 0.2f));
        firstRowItems.add(new ResourceItem(2131165941, 0.12f));
        firstRowItems.add(new ResourceItem(2131165942, 0.12f));
        firstRowItems.add(new ResourceItem(2131165943, 0.2f));
        firstRowItems.add(new ResourceItem(2131165944, 0.2f));
        // Same row, different factor: this entry carries 0.4f, twice the 0.2f used by its
        // neighbours, and that value is taken exactly as written.
        firstRowItems.add(new ResourceItem(2131165970, 0.4f));
        firstRowItems.add(new ResourceItem(2131165913, 0.2f));
        firstRowItems.add(new ResourceItem(2131165914, 0.2f));
        firstRowItems.add(new ResourceItem(2131165915, 0.2f));
        firstRowItems.add(new ResourceItem(2131165916, 0.2f));
        firstRowItems.add(new ResourceItem(2131165917, 0.2f));
        firstRowItems.add(new ResourceItem(2131165918, 0.2f));
        firstRowItems.add(new ResourceItem(2131165908, 0.18f));
        firstRowItems.add(new ResourceItem(2131165909, 0.18f));
        firstRowItems.add(new ResourceItem(2131165910, 0.18f));
        firstRowItems.add(new ResourceItem(2131165911, 0.18f));
        firstRowItems.add(new ResourceItem(2131165912, 0.14f));
        firstRowItems.add(new ResourceItem(2131165935, 0.14f));
        firstRowItems.add(new ResourceItem(2131165936, 0.14f));
        firstRowItems.add(new ResourceItem(2131165937, 0.14f));
        firstRowItems.add(new ResourceItem(2131165938, 0.14f));
        firstRowItems.add(new ResourceItem(2131165906, 0.28f));
        firstRowItems.add(new ResourceItem(2131165907, 0.28f));
        firstRowItems.add(new ResourceItem(2131165919, 0.2f));
        firstRowItems.add(new ResourceItem(2131165920, 0.2f));
        firstRowItems.add(new ResourceItem(2131165921, 0.22f));
        firstRowItems.add(new ResourceItem(2131165922, 0.22f));

        // Created only after the last add for row one, so the adapter sees all 65 entries; an
        // entry added to firstRowItems after this point would not be reachable from this class any
        // more.
        firstRowAdapter = new ImageAdapter(activity, firstRowItems);

        // Second row, 70 entries, ending in secondRowAdapter for position 1. Ids are again out of
        // ascending order, for example 2131166140 is followed by 2131166151.
        secondRowItems.add(new ResourceItem(2131166140, 0.15f));
        secondRowItems.add(new ResourceItem(2131166151, 0.15f));
        secondRowItems.add(new ResourceItem(2131166158, 0.15f));
        secondRowItems.add(new ResourceItem(2131166159, 0.2f));
        secondRowItems.add(new ResourceItem(2131166160, 0.2f));
        secondRowItems.add(new ResourceItem(2131166161, 0.2f));
        secondRowItems.add(new ResourceItem(2131166162, 0.2f));
        secondRowItems.add(new ResourceItem(2131166163, 0.2f));
        secondRowItems.add(new ResourceItem(2131166164, 0.2f));
        secondRowItems.add(new ResourceItem(2131166141, 0.1f));
        secondRowItems.add(new ResourceItem(2131166142, 0.1f));
        secondRowItems.add(new ResourceItem(2131166143, 0.2f));
        secondRowItems.add(new ResourceItem(2131166144, 0.2f));
        secondRowItems.add(new ResourceItem(2131166145, 0.2f));
        secondRowItems.add(new ResourceItem(2131166146, 0.2f));
        secondRowItems.add(new ResourceItem(2131166147, 0.2f));
        secondRowItems.add(new ResourceItem(2131166148, 0.2f));
        secondRowItems.add(new ResourceItem(2131166149, 0.2f));
        secondRowItems.add(new ResourceItem(2131166150, 0.2f));
        secondRowItems.add(new ResourceItem(2131166152, 0.2f));
        secondRowItems.add(new ResourceItem(2131166153, 0.15f));
        secondRowItems.add(new ResourceItem(2131166154, 0.15f));
        secondRowItems.add(new ResourceItem(2131166155, 0.15f));
        secondRowItems.add(new ResourceItem(2131166156, 0.15f));
        secondRowItems.add(new ResourceItem(2131166157, 0.15f));
        secondRowItems.add(new ResourceItem(2131166179, 0.2f));
        secondRowItems.add(new ResourceItem(2131166188, 0.2f));
        secondRowItems.add(new ResourceItem(2131166189, 0.2f));
        secondRowItems.add(new ResourceItem(2131166190, 0.2f));
        secondRowItems.add(new ResourceItem(2131166191, 0.4f));
        secondRowItems.add(new ResourceItem(2131166192, 0.2f));
        secondRowItems.add(new ResourceItem(2131166193, 0.2f));
        secondRowItems.add(new ResourceItem(2131166194, 0.1f));
        secondRowItems.add(new ResourceItem(2131166195, 0.2f));
        secondRowItems.add(new ResourceItem(2131166180, 0.2f));
        secondRowItems.add(new ResourceItem(2131166181, 0.2f));
        secondRowItems.add(new ResourceItem(2131166182, 0.1f));
        secondRowItems.add(new ResourceItem(2131166183, 0.2f));
        secondRowItems.add(new ResourceItem(2131166184, 0.15f));
        secondRowItems.add(new ResourceItem(2131166185, 0.15f));
        secondRowItems.add(new ResourceItem(2131166186, 0.2f));
        secondRowItems.add(new ResourceItem(2131166187, 0.2f));
        secondRowItems.add(new ResourceItem(2131166128, 0.3f));
        secondRowItems.add(new ResourceItem(2131166129, 0.3f));
        secondRowItems.add(new ResourceItem(2131166130, 0.3f));
        secondRowItems.add(new ResourceItem(2131166131, 0.1f));
        secondRowItems.add(new ResourceItem(2131166132, 0.1f));
        secondRowItems.add(new ResourceItem(2131166133, 0.1f));
        secondRowItems.add(new ResourceItem(2131166134, 0.1f));
        secondRowItems.add(new ResourceItem(2131166135, 0.1f));
        secondRowItems.add(new ResourceItem(2131166136, 0.1f));
        secondRowItems.add(new ResourceItem(2131166137, 0.1f));
        secondRowItems.add(new ResourceItem(2131166138, 0.1f));
        // The smallest factor in this row, 0.06f, sits beside 0.1f entries; each value is passed
        // on unchanged with its id.
        secondRowItems.add(new ResourceItem(2131166139, 0.06f));
        secondRowItems.add(new ResourceItem(2131166127, 0.25f));
        secondRowItems.add(new ResourceItem(2131166167, 0.3f));
        secondRowItems.add(new ResourceItem(2131166166, 0.25f));
        secondRowItems.add(new ResourceItem(2131166165, 0.2f));
        secondRowItems.add(new ResourceItem(2131166196, 0.15f));
        secondRowItems.add(new ResourceItem(2131166172, 0.2f));
        secondRowItems.add(new ResourceItem(2131166171, 0.2f));
        secondRowItems.add(new ResourceItem(2131166168, 0.2f));
        secondRowItems.add(new ResourceItem(2131166169, 0.4f));
        secondRowItems.add(new ResourceItem(2131166170, 0.2f));
        secondRowItems.add(new ResourceItem(2131166173, 0.2f));
        secondRowItems.add(new ResourceItem(2131166174, 0.2f));
        secondRowItems.add(new ResourceItem(2131166175, 0.35f));
        secondRowItems.add(new ResourceItem(2131166176, 0.1f));
        secondRowItems.add(new ResourceItem(2131166177, 0.2f));
        secondRowItems.add(new ResourceItem(2131166178, 0.2f));

        // Built after all 70 second-row entries are added, so this adapter receives the complete
        // list.
        secondRowAdapter = new ImageAdapter(activity, secondRowItems);

        // Third row, 73 entries, the longest list; it becomes thirdRowAdapter for position 2.
        thirdRowItems.add(new ResourceItem(2131166213, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166223, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166224, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166225, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166226, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166227, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166228, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166229, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166230, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166214, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166215, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166216, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166217, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166218, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166219, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166220, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166221, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166222, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166251, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166252, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166253, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166254, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166255, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166256, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166231, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166232, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166233, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166234, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166235, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166236, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166237, 0.2f));
        // These three consecutive ids share 0.4f, while most of this row uses 0.2f; factors are
        // set per entry, not per row.
        thirdRowItems.add(new ResourceItem(2131166238, 0.4f));
        thirdRowItems.add(new ResourceItem(2131166239, 0.4f));
        thirdRowItems.add(new ResourceItem(2131166240, 0.4f));
        thirdRowItems.add(new ResourceItem(2131166276, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166277, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166278, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166279, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166280, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166281, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166282, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166283, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166284, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166241, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166242, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166243, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166262, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166263, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166264, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166257, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166258, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166259, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166260, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166261, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166244, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166245, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166246, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166247, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166248, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166272, 0.1f));
        thirdRowItems.add(new ResourceItem(2131166273, 0.1f));
        thirdRowItems.add(new ResourceItem(2131166274, 0.1f));
        thirdRowItems.add(new ResourceItem(2131166275, 0.1f));
        thirdRowItems.add(new ResourceItem(2131166265, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166266, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166267, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166268, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166269, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166270, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166271, 0.3f));
        thirdRowItems.add(new ResourceItem(2131166249, 0.35f));
        thirdRowItems.add(new ResourceItem(2131166285, 0.2f));
        thirdRowItems.add(new ResourceItem(2131166250, 0.2f));

        // Position 2's adapter, built from the full third-row list.
        thirdRowAdapter = new ImageAdapter(activity, thirdRowItems);

        // Fourth row, 30 entries, for position 3. Its factors range from 0.09f up to 0.45f within
        // the same list.
        fourthRowItems.add(new ResourceItem(2131165996, 0.2f));
        fourthRowItems.add(new ResourceItem(2131165997, 0.2f));
        fourthRowItems.add(new ResourceItem(2131165998, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166015, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166018, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166005, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166019, 0.09f));
        fourthRowItems.add(new ResourceItem(2131166020, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166021, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166012, 0.35f));
        fourthRowItems.add(new ResourceItem(2131166013, 0.35f));
        fourthRowItems.add(new ResourceItem(2131166014, 0.35f));
        fourthRowItems.add(new ResourceItem(2131165992, 0.35f));
        fourthRowItems.add(new ResourceItem(2131165993, 0.35f));
        fourthRowItems.add(new ResourceItem(2131165995, 0.45f));
        fourthRowItems.add(new ResourceItem(2131166011, 0.35f));
        fourthRowItems.add(new ResourceItem(2131165994, 0.35f));
        fourthRowItems.add(new ResourceItem(2131166016, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166017, 0.2f));
        fourthRowItems.add(new ResourceItem(2131165999, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166000, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166001, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166002, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166003, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166004, 0.2f));
        fourthRowItems.add(new ResourceItem(2131166006, 0.1f));
        fourthRowItems.add(new ResourceItem(2131166007, 0.1f));
        fourthRowItems.add(new ResourceItem(2131166008, 0.1f));
        fourthRowItems.add(new ResourceItem(2131166009, 0.1f));
        fourthRowItems.add(new ResourceItem(2131166010, 0.1f));

        // Position 3's adapter; onBindViewHolder attaches it to whichever row holder is bound at
        // position 3.
        fourthRowAdapter = new ImageAdapter(activity, fourthRowItems);

        // Fifth row, 20 entries, for position 4, with factors between 0.2f and 0.5f.
        fifthRowItems.add(new ResourceItem(2131165979, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165980, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165981, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165982, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165987, 0.3f));
        fifthRowItems.add(new ResourceItem(2131165988, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165983, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165984, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165985, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165989, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165990, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165991, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165971, 0.4f));
        fifthRowItems.add(new ResourceItem(2131165972, 0.4f));
        fifthRowItems.add(new ResourceItem(2131165975, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165976, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165977, 0.5f));
        fifthRowItems.add(new ResourceItem(2131165978, 0.4f));
        fifthRowItems.add(new ResourceItem(2131165973, 0.2f));
        fifthRowItems.add(new ResourceItem(2131165974, 0.4f));

        // Position 4's adapter, built after all 20 fifth-row entries.
        fifthRowAdapter = new ImageAdapter(activity, fifthRowItems);

        // Sixth row, 44 entries, for position 5. The first thirty share 0.35f, then factors switch
        // to 0.25f and finally to 0.45f.
        sixthRowItems.add(new ResourceItem(2131166049, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166053, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166054, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166055, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166056, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166057, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166058, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166059, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166060, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166050, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166051, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166052, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166045, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166046, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166047, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166064, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166065, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166048, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166024, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166025, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166026, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166027, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166028, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166029, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166030, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166031, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166032, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166061, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166062, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166063, 0.35f));
        sixthRowItems.add(new ResourceItem(2131166033, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166034, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166035, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166036, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166037, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166022, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166023, 0.25f));
        sixthRowItems.add(new ResourceItem(2131166038, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166039, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166040, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166041, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166042, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166043, 0.45f));
        sixthRowItems.add(new ResourceItem(2131166044, 0.45f));

        // Position 5's adapter, built from the full sixth-row list.
        sixthRowAdapter = new ImageAdapter(activity, sixthRowItems);

        // Seventh row, 61 entries, for position 6. It opens with two 0.5f entries before the run
        // of 0.25f ones.
        seventhRowItems.add(new ResourceItem(2131166066, 0.5f));
        seventhRowItems.add(new ResourceItem(2131166067, 0.5f));
        seventhRowItems.add(new ResourceItem(2131166083, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166084, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166085, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166086, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166087, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166088, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166089, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166090, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166091, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166076, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166077, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166078, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166079, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166080, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166095, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166096, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166097, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166098, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166099, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166100, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166111, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166112, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166113, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166114, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166115, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166116, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166120, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166121, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166122, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166123, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166117, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166070, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166071, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166068, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166069, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166072, 0.15f));
        seventhRowItems.add(new ResourceItem(2131166073, 0.15f));
        seventhRowItems.add(new ResourceItem(2131166074, 0.15f));
        seventhRowItems.add(new ResourceItem(2131166118, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166124, 0.15f));
        seventhRowItems.add(new ResourceItem(2131166125, 0.15f));
        seventhRowItems.add(new ResourceItem(2131166126, 0.25f));
        seventhRowItems.add(new ResourceItem(2131166107, 0.4f));
        seventhRowItems.add(new ResourceItem(2131166108, 0.4f));
        seventhRowItems.add(new ResourceItem(2131166109, 0.4f));
        seventhRowItems.add(new ResourceItem(2131166110, 0.4f));
        seventhRowItems.add(new ResourceItem(2131166101, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166102, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166103, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166104, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166105, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166106, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166075, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166081, 0.2f));
        seventhRowItems.add(new ResourceItem(2131166082, 0.2f));
        seventhRowItems.add(new ResourceItem(2131166119, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166092, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166093, 0.3f));
        seventhRowItems.add(new ResourceItem(2131166094, 0.3f));

        // Position 6's adapter, built after all 61 seventh-row entries.
        seventhRowAdapter = new ImageAdapter(activity, seventhRowItems);

        // Eighth and last row, 16 entries, for position 7. All use 0.3f except 0.5f and 0.4f on
        // two entries near the end.
        eighthRowItems.add(new ResourceItem(2131166211, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166204, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166203, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166202, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166197, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166207, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166209, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166210, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166208, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166212, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166205, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166206, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166201, 0.3f));
        eighthRowItems.add(new ResourceItem(2131166198, 0.5f));
        eighthRowItems.add(new ResourceItem(2131166199, 0.4f));
        eighthRowItems.add(new ResourceItem(2131166200, 0.3f));

        // Last assignment of the constructor; after it every final adapter field is set, which
        // Java requires before the constructor can complete.
        eighthRowAdapter = new ImageAdapter(activity, eighthRowItems);
    }

    /**
     * Always reports eight rows, independent of the lists built above. This count and the case
     * labels in onBindViewHolder have to change together, because a position with no case leaves
     * the inner list's adapter untouched.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * Chooses content purely by position, so it does no per-row allocation. Setting an adapter on
     * the inner RecyclerView replaces whatever a recycled holder showed before, so a holder first
     * bound to position 0 and later to position 5 switches from firstRowAdapter to
     * sixthRowAdapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast depends on onCreateViewHolder being the only source of holders and always
        // returning a ListHolder, which holds because this adapter declares only one view type.
        ListHolder listHolder = (ListHolder) holder;
        // Position maps straight to a field. For example, position 3 binds fourthRowAdapter, the
        // 30-entry list. There is no default branch, so any position from 8 upward does nothing.
        switch (position) {
            case 0:
                listHolder.list.setAdapter(firstRowAdapter);
                break;
            case 1:
                listHolder.list.setAdapter(secondRowAdapter);
                break;
            case 2:
                listHolder.list.setAdapter(thirdRowAdapter);
                break;
            case 3:
                listHolder.list.setAdapter(fourthRowAdapter);
                break;
            case 4:
                listHolder.list.setAdapter(fifthRowAdapter);
                break;
            case 5:
                listHolder.list.setAdapter(sixthRowAdapter);
                break;
            case 6:
                listHolder.list.setAdapter(seventhRowAdapter);
                break;
            case 7:
                listHolder.list.setAdapter(eighthRowAdapter);
                break;
        }
    }

    /**
     * Runs once per holder the outer RecyclerView needs, not once per position. With eight rows
     * and recycling, it can run fewer than eight times, so per-row content belongs in
     * onBindViewHolder, not here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row layout with the parent supplied so its layout params resolve against
        // the RecyclerView, and passes false for attachToRoot because RecyclerView attaches child
        // views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492988, parent, false);
        // The ListHolder wraps the inflated view and exposes its inner RecyclerView as list, which
        // the lines below configure and onBindViewHolder later fills.
        ListHolder listHolder = new ListHolder(view);
        // Each row scrolls horizontally
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Signals that the inner list's size does not depend on its adapter's contents, letting
        // RecyclerView skip a full relayout of that view when item contents change.
        listHolder.list.setHasFixedSize(true);
        // Installed once at creation, so each later bind only swaps the adapter and never needs to
        // reset the layout manager or its horizontal orientation.
        listHolder.list.setLayoutManager(linearLayoutManager);
        return listHolder;
    }
}
