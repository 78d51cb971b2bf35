// Stand-in for Minecraft 1.12.2's ModelBase: texture size and the model's parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    public List<ModelRenderer> field_78092_r = new ArrayList<>();
}
