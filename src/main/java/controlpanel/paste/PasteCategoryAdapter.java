/*
 * Supplies a fixed set of eight rows, each holding its own horizontally scrolling RecyclerView
 * whose content comes from one of eight PastePanelAdapter instances. The constructor fills eight
 * PasteItem lists in a set order and wraps each finished list in a PastePanelAdapter tied to the
 * given ControlPanelAtyPaste. When a row is first needed, onCreateViewHolder inflates it and gives
 * its inner list a horizontal LinearLayoutManager. On each bind, bindAdapter picks the prebuilt
 * inner adapter by row position. The lists and inner adapters are built once and reused, so
 * rebinding a row only swaps which adapter its inner list shows.
 */
package controlpanel.paste;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.controlpanel.PastePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so the framework hands onBindViewHolder a plain
 * RecyclerView.ViewHolder, and this class casts it itself. Every row uses the same view type and
 * layout; only the inner adapter differs between rows.
 */
public class PasteCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Each of the eight lists feeds exactly one inner adapter. Rows use them in field order:
     * primaryItems backs position 0 and eighthItems backs position 7. The lists are raw and
     * package-private, and they are filled only in the constructor.
     */
    List primaryItems = new ArrayList();
    List secondaryItems = new ArrayList();

    List thirdItems = new ArrayList();

    List fourthItems = new ArrayList();

    List fifthItems = new ArrayList();

    List sixthItems = new ArrayList();

    List seventhItems = new ArrayList();

    List eighthItems = new ArrayList();

    /**
     * Kept after construction because onCreateViewHolder builds each row's LinearLayoutManager
     * from this context. Every inner PastePanelAdapter also receives it.
     */
    private ControlPanelAtyPaste activity;
    /**
     * Each adapter is created in the constructor right after its list is filled and is never
     * replaced. bindAdapter only reattaches one of these eight instances to whichever row view is
     * being bound, so one instance can end up on different RecyclerViews over time as row views
     * are recycled.
     */
    PastePanelAdapter primaryAdapter;
    PastePanelAdapter secondaryAdapter;
    PastePanelAdapter thirdAdapter;
    PastePanelAdapter fourthAdapter;
    PastePanelAdapter fifthAdapter;
    PastePanelAdapter sixthAdapter;
    PastePanelAdapter seventhAdapter;
    PastePanelAdapter eighthAdapter;


    /**
     * Builds every category up front, with no lazy loading. The same pattern repeats eight times:
     * append PasteItems to one list, then create that list's PastePanelAdapter. Because each list
     * is complete before its adapter is constructed, the adapter receives the full item set from
     * the start. The order of add calls is the order in which the list holds the items. Scale
     * arguments across the file range from 0.06F to 0.5F, and 0.2F is the most common value.
     */
    public PasteCategoryAdapter(ControlPanelAtyPaste activity) {


        // Stored before any PastePanelAdapter is created, although the adapters also receive the
        // constructor parameter directly. onCreateViewHolder reads this field later, and a null
        // activity here would fail there when building the layout manager.
        this.activity = activity;

        // each item: drawable resource id and its scale
        primaryItems.add(new PasteItem(2131165793, 0.2F));

        primaryItems.add(new PasteItem(2131165797, 0.2F));

        primaryItems.add(new PasteItem(2131165798, 0.2F));

        primaryItems.add(new PasteItem(2131165799, 0.2F));

        primaryItems.add(new PasteItem(2131165800, 0.2F));

        primaryItems.add(new PasteItem(2131165801, 0.2F));

        primaryItems.add(new PasteItem(2131165802, 0.2F));

        primaryItems.add(new PasteItem(2131165803, 0.2F));

        primaryItems.add(new PasteItem(2131165804, 0.2F));

        primaryItems.add(new PasteItem(2131165794, 0.2F));

        primaryItems.add(new PasteItem(2131165795, 0.2F));

        primaryItems.add(new PasteItem(2131165796, 0.2F));

        primaryItems.add(new PasteItem(2131165815, 0.2F));

        primaryItems.add(new PasteItem(2131165816, 0.2F));

        primaryItems.add(new PasteItem(2131165817, 0.2F));

        primaryItems.add(new PasteItem(2131165818, 0.2F));

        // Most entries in this first list pass 0.2F, and a few differ, such as 0.12F here, 0.4F
        // and 0.28F further down. Each scale belongs to its own id, so reordering lines must move
        // the id and its scale together.
        primaryItems.add(new PasteItem(2131165819, 0.12F));

        primaryItems.add(new PasteItem(2131165820, 0.2F));

        primaryItems.add(new PasteItem(2131165821, 0.2F));

        primaryItems.add(new PasteItem(2131165822, 0.2F));

        primaryItems.add(new PasteItem(2131165823, 0.2F));

        primaryItems.add(new PasteItem(2131165831, 0.2F));

        primaryItems.add(new PasteItem(2131165832, 0.2F));

        primaryItems.add(new PasteItem(2131165833, 0.2F));

        primaryItems.add(new PasteItem(2131165834, 0.2F));

        primaryItems.add(new PasteItem(2131165835, 0.2F));

        primaryItems.add(new PasteItem(2131165836, 0.2F));

        primaryItems.add(new PasteItem(2131165837, 0.2F));

        primaryItems.add(new PasteItem(2131165838, 0.2F));

        primaryItems.add(new PasteItem(2131165824, 0.2F));

        primaryItems.add(new PasteItem(2131165825, 0.2F));

        primaryItems.add(new PasteItem(2131165826, 0.2F));

        primaryItems.add(new PasteItem(2131165827, 0.2F));

        primaryItems.add(new PasteItem(2131165828, 0.2F));

        primaryItems.add(new PasteItem(2131165829, 0.2F));

        primaryItems.add(new PasteItem(2131165830, 0.2F));

        primaryItems.add(new PasteItem(2131165839, 0.2F));

        primaryItems.add(new PasteItem(2131165809, 0.2F));

        primaryItems.add(new PasteItem(2131165810, 0.2F));

        primaryItems.add(new PasteItem(2131165811, 0.12F));

        primaryItems.add(new PasteItem(2131165812, 0.12F));

        primaryItems.add(new PasteItem(2131165813, 0.2F));

        primaryItems.add(new PasteItem(2131165814, 0.2F));

        primaryItems.add(new PasteItem(2131165840, 0.4F));

        primaryItems.add(new PasteItem(2131165783, 0.2F));

        primaryItems.add(new PasteItem(2131165784, 0.2F));

        primaryItems.add(new PasteItem(2131165785, 0.2F));

        primaryItems.add(new PasteItem(2131165786, 0.2F));

        primaryItems.add(new PasteItem(2131165787, 0.2F));

        primaryItems.add(new PasteItem(2131165788, 0.2F));

        primaryItems.add(new PasteItem(2131165778, 0.18F));

        primaryItems.add(new PasteItem(2131165779, 0.18F));

        primaryItems.add(new PasteItem(2131165780, 0.18F));

        primaryItems.add(new PasteItem(2131165781, 0.18F));

        primaryItems.add(new PasteItem(2131165782, 0.14F));

        primaryItems.add(new PasteItem(2131165805, 0.14F));

        primaryItems.add(new PasteItem(2131165806, 0.14F));

        primaryItems.add(new PasteItem(2131165807, 0.14F));

        primaryItems.add(new PasteItem(2131165808, 0.14F));

        primaryItems.add(new PasteItem(2131165776, 0.28F));

        primaryItems.add(new PasteItem(2131165777, 0.28F));

        primaryItems.add(new PasteItem(2131165789, 0.2F));

        primaryItems.add(new PasteItem(2131165790, 0.2F));

        primaryItems.add(new PasteItem(2131165791, 0.22F));

        primaryItems.add(new PasteItem(2131165792, 0.22F));


        // Row 0's adapter. It is created only after all primaryItems entries above have been
        // added.
        primaryAdapter = new PastePanelAdapter(activity, primaryItems);

        // The list for row 1 starts here. Its ids are not in numeric order, and scales vary from
        // 0.06F to 0.4F, so each line's pairing matters on its own.
        secondaryItems.add(new PasteItem(2131166010, 0.15F));

        secondaryItems.add(new PasteItem(2131166021, 0.15F));

        secondaryItems.add(new PasteItem(2131166028, 0.15F));

        secondaryItems.add(new PasteItem(2131166029, 0.2F));

        secondaryItems.add(new PasteItem(2131166030, 0.2F));

        secondaryItems.add(new PasteItem(2131166031, 0.2F));

        secondaryItems.add(new PasteItem(2131166032, 0.2F));

        secondaryItems.add(new PasteItem(2131166033, 0.2F));

        secondaryItems.add(new PasteItem(2131166034, 0.2F));

        secondaryItems.add(new PasteItem(2131166011, 0.1F));

        secondaryItems.add(new PasteItem(2131166012, 0.1F));

        secondaryItems.add(new PasteItem(2131166013, 0.2F));

        secondaryItems.add(new PasteItem(2131166014, 0.2F));

        secondaryItems.add(new PasteItem(2131166015, 0.2F));

        secondaryItems.add(new PasteItem(2131166016, 0.2F));

        secondaryItems.add(new PasteItem(2131166017, 0.2F));

        secondaryItems.add(new PasteItem(2131166018, 0.2F));

        secondaryItems.add(new PasteItem(2131166019, 0.2F));

        secondaryItems.add(new PasteItem(2131166020, 0.2F));

        secondaryItems.add(new PasteItem(2131166022, 0.2F));

        secondaryItems.add(new PasteItem(2131166023, 0.15F));

        secondaryItems.add(new PasteItem(2131166024, 0.15F));

        secondaryItems.add(new PasteItem(2131166025, 0.15F));

        secondaryItems.add(new PasteItem(2131166026, 0.15F));

        secondaryItems.add(new PasteItem(2131166027, 0.15F));

        secondaryItems.add(new PasteItem(2131166049, 0.2F));

        secondaryItems.add(new PasteItem(2131166058, 0.2F));

        secondaryItems.add(new PasteItem(2131166059, 0.2F));

        secondaryItems.add(new PasteItem(2131166060, 0.2F));

        secondaryItems.add(new PasteItem(2131166061, 0.4F));

        secondaryItems.add(new PasteItem(2131166062, 0.2F));

        secondaryItems.add(new PasteItem(2131166063, 0.2F));

        secondaryItems.add(new PasteItem(2131166064, 0.1F));

        secondaryItems.add(new PasteItem(2131166065, 0.2F));

        secondaryItems.add(new PasteItem(2131166050, 0.2F));

        secondaryItems.add(new PasteItem(2131166051, 0.2F));

        secondaryItems.add(new PasteItem(2131166052, 0.1F));

        secondaryItems.add(new PasteItem(2131166053, 0.2F));

        secondaryItems.add(new PasteItem(2131166054, 0.15F));

        secondaryItems.add(new PasteItem(2131166055, 0.15F));

        secondaryItems.add(new PasteItem(2131166056, 0.2F));

        secondaryItems.add(new PasteItem(2131166057, 0.2F));

        secondaryItems.add(new PasteItem(2131165998, 0.3F));

        secondaryItems.add(new PasteItem(2131165999, 0.3F));

        secondaryItems.add(new PasteItem(2131166000, 0.3F));

        secondaryItems.add(new PasteItem(2131166001, 0.1F));

        secondaryItems.add(new PasteItem(2131166002, 0.1F));

        secondaryItems.add(new PasteItem(2131166003, 0.1F));

        secondaryItems.add(new PasteItem(2131166004, 0.1F));

        secondaryItems.add(new PasteItem(2131166005, 0.1F));

        secondaryItems.add(new PasteItem(2131166006, 0.1F));

        secondaryItems.add(new PasteItem(2131166007, 0.1F));

        secondaryItems.add(new PasteItem(2131166008, 0.1F));

        secondaryItems.add(new PasteItem(2131166009, 0.06F));

        secondaryItems.add(new PasteItem(2131165997, 0.25F));

        secondaryItems.add(new PasteItem(2131166037, 0.3F));

        secondaryItems.add(new PasteItem(2131166036, 0.25F));

        secondaryItems.add(new PasteItem(2131166035, 0.2F));

        secondaryItems.add(new PasteItem(2131166066, 0.15F));

        secondaryItems.add(new PasteItem(2131166042, 0.2F));

        secondaryItems.add(new PasteItem(2131166041, 0.2F));

        secondaryItems.add(new PasteItem(2131166038, 0.2F));

        secondaryItems.add(new PasteItem(2131166039, 0.4F));

        secondaryItems.add(new PasteItem(2131166040, 0.2F));

        secondaryItems.add(new PasteItem(2131166043, 0.2F));

        secondaryItems.add(new PasteItem(2131166044, 0.2F));

        secondaryItems.add(new PasteItem(2131166045, 0.35F));

        secondaryItems.add(new PasteItem(2131166046, 0.1F));

        secondaryItems.add(new PasteItem(2131166047, 0.2F));

        secondaryItems.add(new PasteItem(2131166048, 0.2F));

        // Row 1's adapter, built after secondaryItems is complete.
        secondaryAdapter = new PastePanelAdapter(activity, secondaryItems);

        // The list for row 2 starts here. Ids are again added out of numeric order, in runs that
        // share a scale, for example five entries at 0.35F and seven at 0.3F further down.
        thirdItems.add(new PasteItem(2131166083, 0.2F));

        thirdItems.add(new PasteItem(2131166093, 0.2F));

        thirdItems.add(new PasteItem(2131166094, 0.2F));

        thirdItems.add(new PasteItem(2131166095, 0.2F));

        thirdItems.add(new PasteItem(2131166096, 0.2F));

        thirdItems.add(new PasteItem(2131166097, 0.2F));

        thirdItems.add(new PasteItem(2131166098, 0.2F));

        thirdItems.add(new PasteItem(2131166099, 0.2F));

        thirdItems.add(new PasteItem(2131166100, 0.2F));

        thirdItems.add(new PasteItem(2131166084, 0.2F));

        thirdItems.add(new PasteItem(2131166085, 0.2F));

        thirdItems.add(new PasteItem(2131166086, 0.2F));

        thirdItems.add(new PasteItem(2131166087, 0.2F));

        thirdItems.add(new PasteItem(2131166088, 0.2F));

        thirdItems.add(new PasteItem(2131166089, 0.2F));

        thirdItems.add(new PasteItem(2131166090, 0.2F));

        thirdItems.add(new PasteItem(2131166091, 0.2F));

        thirdItems.add(new PasteItem(2131166092, 0.2F));

        thirdItems.add(new PasteItem(2131166121, 0.2F));

        thirdItems.add(new PasteItem(2131166122, 0.2F));

        thirdItems.add(new PasteItem(2131166123, 0.2F));

        thirdItems.add(new PasteItem(2131166124, 0.2F));

        thirdItems.add(new PasteItem(2131166125, 0.2F));

        thirdItems.add(new PasteItem(2131166126, 0.2F));

        thirdItems.add(new PasteItem(2131166101, 0.2F));

        thirdItems.add(new PasteItem(2131166102, 0.2F));

        thirdItems.add(new PasteItem(2131166103, 0.2F));

        thirdItems.add(new PasteItem(2131166104, 0.2F));

        thirdItems.add(new PasteItem(2131166105, 0.2F));

        thirdItems.add(new PasteItem(2131166106, 0.2F));

        thirdItems.add(new PasteItem(2131166107, 0.2F));

        thirdItems.add(new PasteItem(2131166108, 0.4F));

        thirdItems.add(new PasteItem(2131166109, 0.4F));

        thirdItems.add(new PasteItem(2131166110, 0.4F));

        thirdItems.add(new PasteItem(2131166146, 0.2F));

        thirdItems.add(new PasteItem(2131166147, 0.2F));

        thirdItems.add(new PasteItem(2131166148, 0.2F));

        thirdItems.add(new PasteItem(2131166149, 0.2F));

        thirdItems.add(new PasteItem(2131166150, 0.2F));

        thirdItems.add(new PasteItem(2131166151, 0.2F));

        thirdItems.add(new PasteItem(2131166152, 0.2F));

        thirdItems.add(new PasteItem(2131166153, 0.2F));

        thirdItems.add(new PasteItem(2131166154, 0.2F));

        thirdItems.add(new PasteItem(2131166111, 0.2F));

        thirdItems.add(new PasteItem(2131166112, 0.2F));

        thirdItems.add(new PasteItem(2131166113, 0.2F));

        thirdItems.add(new PasteItem(2131166132, 0.2F));

        thirdItems.add(new PasteItem(2131166133, 0.2F));

        thirdItems.add(new PasteItem(2131166134, 0.2F));

        thirdItems.add(new PasteItem(2131166127, 0.35F));

        thirdItems.add(new PasteItem(2131166128, 0.35F));

        thirdItems.add(new PasteItem(2131166129, 0.35F));

        thirdItems.add(new PasteItem(2131166130, 0.35F));

        thirdItems.add(new PasteItem(2131166131, 0.35F));

        thirdItems.add(new PasteItem(2131166114, 0.2F));

        thirdItems.add(new PasteItem(2131166115, 0.2F));

        thirdItems.add(new PasteItem(2131166116, 0.2F));

        thirdItems.add(new PasteItem(2131166117, 0.2F));

        thirdItems.add(new PasteItem(2131166118, 0.2F));

        thirdItems.add(new PasteItem(2131166142, 0.1F));

        thirdItems.add(new PasteItem(2131166143, 0.1F));

        thirdItems.add(new PasteItem(2131166144, 0.1F));

        thirdItems.add(new PasteItem(2131166145, 0.1F));

        thirdItems.add(new PasteItem(2131166135, 0.3F));

        thirdItems.add(new PasteItem(2131166136, 0.3F));

        thirdItems.add(new PasteItem(2131166137, 0.3F));

        thirdItems.add(new PasteItem(2131166138, 0.3F));

        thirdItems.add(new PasteItem(2131166139, 0.3F));

        thirdItems.add(new PasteItem(2131166140, 0.3F));

        thirdItems.add(new PasteItem(2131166141, 0.3F));

        thirdItems.add(new PasteItem(2131166119, 0.35F));

        thirdItems.add(new PasteItem(2131166155, 0.2F));

        thirdItems.add(new PasteItem(2131166120, 0.2F));

        // Row 2's adapter, created once thirdItems holds every entry above.
        thirdAdapter = new PastePanelAdapter(activity, thirdItems);

        // The list for row 3 starts here. It holds thirty entries, and its scales range from 0.09F
        // up to a single 0.45F.
        fourthItems.add(new PasteItem(2131165866, 0.2F));

        fourthItems.add(new PasteItem(2131165867, 0.2F));

        fourthItems.add(new PasteItem(2131165868, 0.2F));

        fourthItems.add(new PasteItem(2131165885, 0.2F));

        fourthItems.add(new PasteItem(2131165888, 0.2F));

        fourthItems.add(new PasteItem(2131165875, 0.2F));

        fourthItems.add(new PasteItem(2131165889, 0.09F));

        fourthItems.add(new PasteItem(2131165890, 0.2F));

        fourthItems.add(new PasteItem(2131165891, 0.2F));

        fourthItems.add(new PasteItem(2131165882, 0.35F));

        fourthItems.add(new PasteItem(2131165883, 0.35F));

        fourthItems.add(new PasteItem(2131165884, 0.35F));

        fourthItems.add(new PasteItem(2131165862, 0.35F));

        fourthItems.add(new PasteItem(2131165863, 0.35F));

        fourthItems.add(new PasteItem(2131165865, 0.45F));

        fourthItems.add(new PasteItem(2131165881, 0.35F));

        fourthItems.add(new PasteItem(2131165864, 0.35F));

        fourthItems.add(new PasteItem(2131165886, 0.2F));

        fourthItems.add(new PasteItem(2131165887, 0.2F));

        fourthItems.add(new PasteItem(2131165869, 0.2F));

        fourthItems.add(new PasteItem(2131165870, 0.2F));

        fourthItems.add(new PasteItem(2131165871, 0.2F));

        fourthItems.add(new PasteItem(2131165872, 0.2F));

        fourthItems.add(new PasteItem(2131165873, 0.2F));

        fourthItems.add(new PasteItem(2131165874, 0.2F));

        fourthItems.add(new PasteItem(2131165876, 0.1F));

        fourthItems.add(new PasteItem(2131165877, 0.1F));

        fourthItems.add(new PasteItem(2131165878, 0.1F));

        fourthItems.add(new PasteItem(2131165879, 0.1F));

        fourthItems.add(new PasteItem(2131165880, 0.1F));

        // Row 3's adapter.
        fourthAdapter = new PastePanelAdapter(activity, fourthItems);

        // The list for row 4 starts here, with twenty entries. It includes the largest scale in
        // the file, 0.5F.
        fifthItems.add(new PasteItem(2131165849, 0.2F));

        fifthItems.add(new PasteItem(2131165850, 0.2F));

        fifthItems.add(new PasteItem(2131165851, 0.2F));

        fifthItems.add(new PasteItem(2131165852, 0.2F));

        fifthItems.add(new PasteItem(2131165857, 0.3F));

        fifthItems.add(new PasteItem(2131165858, 0.2F));

        fifthItems.add(new PasteItem(2131165853, 0.2F));

        fifthItems.add(new PasteItem(2131165854, 0.2F));

        fifthItems.add(new PasteItem(2131165855, 0.2F));

        fifthItems.add(new PasteItem(2131165859, 0.2F));

        fifthItems.add(new PasteItem(2131165860, 0.2F));

        fifthItems.add(new PasteItem(2131165861, 0.2F));

        fifthItems.add(new PasteItem(2131165841, 0.4F));

        fifthItems.add(new PasteItem(2131165842, 0.4F));

        fifthItems.add(new PasteItem(2131165845, 0.2F));

        fifthItems.add(new PasteItem(2131165846, 0.2F));

        fifthItems.add(new PasteItem(2131165847, 0.5F));

        fifthItems.add(new PasteItem(2131165848, 0.4F));

        fifthItems.add(new PasteItem(2131165843, 0.2F));

        fifthItems.add(new PasteItem(2131165844, 0.4F));

        // Row 4's adapter, built after fifthItems is complete.
        fifthAdapter = new PastePanelAdapter(activity, fifthItems);

        // The list for row 5 starts here. It uses three scale values in blocks: 0.35F first, then
        // 0.25F, then 0.45F for the final entries.
        sixthItems.add(new PasteItem(2131165919, 0.35F));

        sixthItems.add(new PasteItem(2131165923, 0.35F));

        sixthItems.add(new PasteItem(2131165924, 0.35F));

        sixthItems.add(new PasteItem(2131165925, 0.35F));

        sixthItems.add(new PasteItem(2131165926, 0.35F));

        sixthItems.add(new PasteItem(2131165927, 0.35F));

        sixthItems.add(new PasteItem(2131165928, 0.35F));

        sixthItems.add(new PasteItem(2131165929, 0.35F));

        sixthItems.add(new PasteItem(2131165930, 0.35F));

        sixthItems.add(new PasteItem(2131165920, 0.35F));

        sixthItems.add(new PasteItem(2131165921, 0.35F));

        sixthItems.add(new PasteItem(2131165922, 0.35F));

        sixthItems.add(new PasteItem(2131165915, 0.35F));

        sixthItems.add(new PasteItem(2131165916, 0.35F));

        sixthItems.add(new PasteItem(2131165917, 0.35F));

        sixthItems.add(new PasteItem(2131165934, 0.35F));

        sixthItems.add(new PasteItem(2131165935, 0.35F));

        sixthItems.add(new PasteItem(2131165918, 0.35F));

        sixthItems.add(new PasteItem(2131165894, 0.35F));

        sixthItems.add(new PasteItem(2131165895, 0.35F));

        sixthItems.add(new PasteItem(2131165896, 0.35F));

        sixthItems.add(new PasteItem(2131165897, 0.35F));

        sixthItems.add(new PasteItem(2131165898, 0.35F));

        sixthItems.add(new PasteItem(2131165899, 0.35F));

        sixthItems.add(new PasteItem(2131165900, 0.35F));

        sixthItems.add(new PasteItem(2131165901, 0.35F));

        sixthItems.add(new PasteItem(2131165902, 0.35F));

        sixthItems.add(new PasteItem(2131165931, 0.35F));

        sixthItems.add(new PasteItem(2131165932, 0.35F));

        sixthItems.add(new PasteItem(2131165933, 0.35F));

        sixthItems.add(new PasteItem(2131165903, 0.25F));

        sixthItems.add(new PasteItem(2131165904, 0.25F));

        sixthItems.add(new PasteItem(2131165905, 0.25F));

        sixthItems.add(new PasteItem(2131165906, 0.25F));

        sixthItems.add(new PasteItem(2131165907, 0.25F));

        sixthItems.add(new PasteItem(2131165892, 0.25F));

        sixthItems.add(new PasteItem(2131165893, 0.25F));

        sixthItems.add(new PasteItem(2131165908, 0.45F));

        sixthItems.add(new PasteItem(2131165909, 0.45F));

        sixthItems.add(new PasteItem(2131165910, 0.45F));

        sixthItems.add(new PasteItem(2131165911, 0.45F));

        sixthItems.add(new PasteItem(2131165912, 0.45F));

        sixthItems.add(new PasteItem(2131165913, 0.45F));

        sixthItems.add(new PasteItem(2131165914, 0.45F));

        // Row 5's adapter.
        sixthAdapter = new PastePanelAdapter(activity, sixthItems);

        // The list for row 6 starts here. It opens with two 0.5F entries, and most later entries
        // use 0.25F.
        seventhItems.add(new PasteItem(2131165936, 0.5F));

        seventhItems.add(new PasteItem(2131165937, 0.5F));

        seventhItems.add(new PasteItem(2131165953, 0.25F));

        seventhItems.add(new PasteItem(2131165954, 0.25F));

        seventhItems.add(new PasteItem(2131165955, 0.25F));

        seventhItems.add(new PasteItem(2131165956, 0.25F));

        seventhItems.add(new PasteItem(2131165957, 0.25F));

        seventhItems.add(new PasteItem(2131165958, 0.25F));

        seventhItems.add(new PasteItem(2131165959, 0.25F));

        seventhItems.add(new PasteItem(2131165960, 0.25F));

        seventhItems.add(new PasteItem(2131165961, 0.25F));

        seventhItems.add(new PasteItem(2131165946, 0.25F));

        seventhItems.add(new PasteItem(2131165947, 0.25F));

        seventhItems.add(new PasteItem(2131165948, 0.25F));

        seventhItems.add(new PasteItem(2131165949, 0.25F));

        seventhItems.add(new PasteItem(2131165950, 0.25F));

        seventhItems.add(new PasteItem(2131165965, 0.25F));

        seventhItems.add(new PasteItem(2131165966, 0.25F));

        seventhItems.add(new PasteItem(2131165967, 0.25F));

        seventhItems.add(new PasteItem(2131165968, 0.25F));

        seventhItems.add(new PasteItem(2131165969, 0.25F));

        seventhItems.add(new PasteItem(2131165970, 0.25F));

        seventhItems.add(new PasteItem(2131165981, 0.25F));

        seventhItems.add(new PasteItem(2131165982, 0.25F));

        seventhItems.add(new PasteItem(2131165983, 0.25F));

        seventhItems.add(new PasteItem(2131165984, 0.25F));

        seventhItems.add(new PasteItem(2131165985, 0.25F));

        seventhItems.add(new PasteItem(2131165986, 0.25F));

        seventhItems.add(new PasteItem(2131165990, 0.25F));

        seventhItems.add(new PasteItem(2131165991, 0.25F));

        seventhItems.add(new PasteItem(2131165992, 0.25F));

        seventhItems.add(new PasteItem(2131165993, 0.25F));

        seventhItems.add(new PasteItem(2131165987, 0.25F));

        seventhItems.add(new PasteItem(2131165940, 0.25F));

        seventhItems.add(new PasteItem(2131165941, 0.25F));

        seventhItems.add(new PasteItem(2131165938, 0.25F));

        seventhItems.add(new PasteItem(2131165939, 0.25F));

        seventhItems.add(new PasteItem(2131165942, 0.15F));

        seventhItems.add(new PasteItem(2131165943, 0.15F));

        seventhItems.add(new PasteItem(2131165944, 0.15F));

        seventhItems.add(new PasteItem(2131165988, 0.25F));

        seventhItems.add(new PasteItem(2131165994, 0.15F));

        seventhItems.add(new PasteItem(2131165995, 0.15F));

        seventhItems.add(new PasteItem(2131165996, 0.25F));

        seventhItems.add(new PasteItem(2131165977, 0.4F));

        seventhItems.add(new PasteItem(2131165978, 0.4F));

        seventhItems.add(new PasteItem(2131165979, 0.4F));

        seventhItems.add(new PasteItem(2131165980, 0.4F));

        seventhItems.add(new PasteItem(2131165971, 0.3F));

        seventhItems.add(new PasteItem(2131165972, 0.3F));

        seventhItems.add(new PasteItem(2131165973, 0.3F));

        seventhItems.add(new PasteItem(2131165974, 0.3F));

        seventhItems.add(new PasteItem(2131165975, 0.3F));

        seventhItems.add(new PasteItem(2131165976, 0.3F));

        seventhItems.add(new PasteItem(2131165945, 0.3F));

        seventhItems.add(new PasteItem(2131165951, 0.2F));

        seventhItems.add(new PasteItem(2131165952, 0.2F));

        seventhItems.add(new PasteItem(2131165989, 0.3F));

        seventhItems.add(new PasteItem(2131165962, 0.3F));

        seventhItems.add(new PasteItem(2131165963, 0.3F));

        seventhItems.add(new PasteItem(2131165964, 0.3F));

        // Row 6's adapter, built after seventhItems is complete.
        seventhAdapter = new PastePanelAdapter(activity, seventhItems);

        // The list for row 7 starts here, with sixteen entries. All of them use 0.3F except one at
        // 0.5F and one at 0.4F near the end.
        eighthItems.add(new PasteItem(2131166081, 0.3F));

        eighthItems.add(new PasteItem(2131166074, 0.3F));

        eighthItems.add(new PasteItem(2131166073, 0.3F));

        eighthItems.add(new PasteItem(2131166072, 0.3F));

        eighthItems.add(new PasteItem(2131166067, 0.3F));

        eighthItems.add(new PasteItem(2131166077, 0.3F));

        eighthItems.add(new PasteItem(2131166079, 0.3F));

        eighthItems.add(new PasteItem(2131166080, 0.3F));

        eighthItems.add(new PasteItem(2131166078, 0.3F));

        eighthItems.add(new PasteItem(2131166082, 0.3F));

        eighthItems.add(new PasteItem(2131166075, 0.3F));

        eighthItems.add(new PasteItem(2131166076, 0.3F));

        eighthItems.add(new PasteItem(2131166071, 0.3F));

        eighthItems.add(new PasteItem(2131166068, 0.5F));

        eighthItems.add(new PasteItem(2131166069, 0.4F));

        eighthItems.add(new PasteItem(2131166070, 0.3F));

        // Row 7's adapter. It is the last one created, and after this line all eight adapter
        // fields are non-null.
        eighthAdapter = new PastePanelAdapter(activity, eighthItems);

    }

    /**
     * The fixed count of eight has to match the cases handled in bindAdapter. If the count grew
     * without a new case, the extra positions would bind without any setAdapter call.
     */
    @Override
    public int getItemCount() {
        return 8;
    }


    /**
     * Maps a row position to its prebuilt inner adapter with a switch over 0 to 7, in field order,
     * so position 3 gets fourthAdapter. The method only calls setAdapter on the row's inner
     * RecyclerView and creates nothing. A position outside 0 to 7 matches no case, so the inner
     * list keeps whatever adapter it already had, which for a recycled row view is another row's
     * adapter.
     */
    public void bindAdapter(RowViewHolder holder, int position) {

        // There is no default branch. Every position that getItemCount can produce has its own
        // case.
        switch (position) {

            case 0:

                holder.recyclerView.setAdapter(primaryAdapter);

                break;


            case 1:


                holder.recyclerView.setAdapter(secondaryAdapter);


                break;


            case 2:

                holder.recyclerView.setAdapter(thirdAdapter);

                break;


            case 3:

                holder.recyclerView.setAdapter(fourthAdapter);

                break;


            case 4:

                holder.recyclerView.setAdapter(fifthAdapter);

                break;


            case 5:

                holder.recyclerView.setAdapter(sixthAdapter);

                break;

            case 6:

                holder.recyclerView.setAdapter(seventhAdapter);

                break;

            case 7:

                holder.recyclerView.setAdapter(eighthAdapter);

                break;


        }

    }

    /**
     * Has to be overridden with the framework's raw parameter type because the class extends the
     * raw adapter. It delegates straight to bindAdapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast cannot fail, because onCreateViewHolder is the only place that creates holders
        // for this adapter and it always returns a RowViewHolder.
        bindAdapter((RowViewHolder) viewHolder, position);
    }

    /**
     * The view type parameter is ignored because every row uses the same layout. Each holder gets
     * its own LinearLayoutManager because a RecyclerView throws if it is given a layout manager
     * already attached to another RecyclerView. Sharing one manager across rows would therefore
     * fail as soon as a second row was created.
     */
    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with attachToRoot set to false applies the parent's layout params without
        // adding the view. RecyclerView adds item views itself and would throw if the view already
        // had a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cp_category_paste, parent, false);
        RowViewHolder vh = new RowViewHolder(view);
        // Uses the stored activity as the context, not parent.getContext(). The result is the same
        // in practice when the outer list lives inside that activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Declares that changes to the inner adapter's contents do not change the inner
        // RecyclerView's own size, so RecyclerView can skip a full relayout of itself when items
        // change. This relies on the size being set by the layout rather than by its content.
        vh.recyclerView.setHasFixedSize(true);
        // Attached once per holder at creation. The manager then stays with this inner
        // RecyclerView while bindAdapter swaps adapters on it.
        vh.recyclerView.setLayoutManager(layoutManager);
        return vh;
    }

    /**
     * Holds the single child view the outer adapter needs: the inner list whose adapter is swapped
     * on each bind.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor and reused for every bind, so binding never searches
         * the view tree.
         */
        RecyclerView recyclerView;

        /**
         * Expects itemView to be the inflated item_cp_category_paste layout, which must contain a
         * view with id list_paste.
         */
        RowViewHolder(View itemView) {
            super(itemView);
            // If the layout has no view with this id, findViewById returns null.
            // onCreateViewHolder would then fail at its first call on recyclerView.
            this.recyclerView = itemView.findViewById(R.id.list_paste);
        }
    }


}
