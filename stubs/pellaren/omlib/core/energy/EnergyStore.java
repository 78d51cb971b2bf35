// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.energy;

/**
 * An energy buffer in longs. Insert and extract are limited by their rates; generate ignores the
 * insert rate. {@code onChange} runs whenever the amount changes.
 */
public class EnergyStore {
    private long capacity;
    private long maxInsert;
    private final long maxExtract;
    private final Runnable onChange;
    private long amount;

    public EnergyStore(long capacity, long maxInsert, long maxExtract, Runnable onChange) {
        this.capacity = capacity;
        this.maxInsert = maxInsert;
        this.maxExtract = maxExtract;
        this.onChange = onChange;
    }

    public long getAmount() {
        return amount;
    }

    public long getCapacity() {
        return capacity;
    }

    public long getFreeSpace() {
        return Math.max(0, capacity - amount);
    }

    public long getMaxExtract() {
        return maxExtract;
    }

    /** A lower capacity cuts the amount down to it. */
    public void setCapacity(long capacity) {
        this.capacity = capacity;
        if (amount > capacity) {
            setAmountUnchecked(Math.max(0, capacity));
        }
    }

    public long getMaxInsert() {
        return maxInsert;
    }

    public void setMaxInsert(long maxInsert) {
        this.maxInsert = maxInsert;
    }

    /** Takes in what the rate and the free space allow; returns how much that is. */
    public long insert(long amount, boolean simulate) {
        long moved = Math.max(0, Math.min(amount, Math.min(maxInsert, getFreeSpace())));
        if (!simulate) {
            add(moved);
        }
        return moved;
    }

    /** Gives out what the rate and the stored amount allow; returns how much that is. */
    public long extract(long amount, boolean simulate) {
        long moved = Math.max(0, Math.min(amount, Math.min(maxExtract, this.amount)));
        if (!simulate) {
            add(-moved);
        }
        return moved;
    }

    /** Adds energy made in place, up to the free space. */
    public void generate(long amount) {
        add(Math.max(0, Math.min(amount, getFreeSpace())));
    }

    /** Takes the whole amount, or nothing when less is stored. */
    public boolean consume(long amount) {
        if (amount > this.amount) {
            return false;
        }
        add(-Math.max(0, amount));
        return true;
    }

    /** Sets the amount as given, even past the capacity. */
    public void setAmountUnchecked(long amount) {
        add(amount - this.amount);
    }

    private void add(long delta) {
        if (delta != 0) {
            amount += delta;
            onChange.run();
        }
    }
}
