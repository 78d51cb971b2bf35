package pellaren.openmodularturrets.core.world;

import java.util.List;
import java.util.Optional;

import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.target.TargetEntity;

/**
 * The world as a turret base sees it: its inventory, its position, the entities around it and the
 * sight lines to them.
 */
public interface BaseWorld {
    /**
     * The slots in order; a slot may hold nothing.
     */
    List<ItemSlot> getAmmoSlots();

    /** In slot order; the tier decides how many of them count. */
    List<ItemSlot> getUpgradeSlots();

    /** In slot order; the tier decides how many of them count. */
    List<ItemSlot> getAddonSlots();

    boolean canGenerateSolarPower();

    /**
     * Box.around and the face offsets are taken from this position.
     */
    BlockPosition getPosition();

    /**
     * Empty when no entity with this id is found.
     */
    Optional<TargetEntity> getEntity(int id);

    /** The living entities inside the box, in world order. */
    List<TargetEntity> getLivingEntities(Box box);

    /** Tells a player that they are within reach of this base's turrets. */
    void warnPlayer(TargetEntity player);

    /** Whether nothing blocks the line from the point to the entity's eyes. */
    boolean hasLineOfSight(double x, double y, double z, TargetEntity entity);
}
