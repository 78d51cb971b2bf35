// Stand-in for Forge 1.12.2's Event: base of bus events; cancelable when the class is marked @Cancelable.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Event " + getClass().getSimpleName() + " is not cancelable");
        }
        canceled = cancel;
    }
}
