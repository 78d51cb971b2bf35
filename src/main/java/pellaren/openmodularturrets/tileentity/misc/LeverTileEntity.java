/*
 * Links a lever addon to an adjacent tier 1 TurretBase and animates its turning. While no base is
 * linked, each tick checks four neighbouring positions for a tier 1 TurretBase; once linked, a set
 * isTurning flag advances rotation every tick until a full turn resets it. getLinkedBlock hands
 * the found base to addon callers.
 */
package pellaren.openmodularturrets.tileentity.misc;

import javax.annotation.Nonnull;

import net.minecraft.util.ITickable;

import pellaren.omlib.tileentity.TileEntityBase;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.openmodularturrets.api.tileentity.ITurretBaseAddonTileEntity;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

public class LeverTileEntity extends TileEntityBase implements ITickable, ITurretBaseAddonTileEntity {
    /**
     * Set and read from outside; kept from 0 up to just below 360 by the tick loop.
     */
    public float rotation = 0;
    public boolean isTurning = false;
    private TurretBase base;

    @Override
    public void func_73660_a() {
        // The search repeats every tick until a base is found; nothing here clears base
        // afterwards.
        if (base == null) {
            if (func_145831_w().func_175625_s(field_174879_c.func_177974_f()) instanceof TurretBase &&
                    ((TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177974_f())).getTier() == 1) {
                this.base = (TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177974_f());
            }

            if (func_145831_w().func_175625_s(field_174879_c.func_177976_e()) instanceof TurretBase &&
                    ((TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177976_e())).getTier() == 1) {
                this.base = (TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177976_e());
            }

            if (func_145831_w().func_175625_s(field_174879_c.func_177968_d()) instanceof TurretBase &&
                    ((TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177968_d())).getTier() == 1) {
                this.base = (TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177968_d());
            }

            // Checks run in order, so when several neighbours qualify the last one checked is
            // kept.
            if (func_145831_w().func_175625_s(field_174879_c.func_177978_c()) instanceof TurretBase &&
                    ((TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177978_c())).getTier() == 1) {
                this.base = (TurretBase) func_145831_w().func_175625_s(field_174879_c.func_177978_c());
            }
        }

        if (base != null) {
            if (this.isTurning) {
                // 30 per tick reaches 360 after 12 ticks, then rotation resets to 0 and turning
                // stops.
                this.rotation += 30;
                if (rotation >= 360) {
                    this.isTurning = false;
                    this.rotation = 0;
                }
            }
        }

    }

    @Nonnull
    @Override
    public TileEntityOwnedBlock getLinkedBlock() {
        // Null until the neighbour search has found a base.
        return base;
    }
}
