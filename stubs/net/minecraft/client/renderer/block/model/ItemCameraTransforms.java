// Stand-in for Minecraft 1.12.2's ItemCameraTransforms: the views an item is drawn in (those the project names).
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    public enum TransformType {
        GUI, GROUND
    }
}
