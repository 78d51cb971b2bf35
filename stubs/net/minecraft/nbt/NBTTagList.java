// Stand-in for Minecraft 1.12.2's NBTTagList: a list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
    private final List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    public void func_74742_a(NBTBase tag) {
        // A tag of another type is dropped silently; Minecraft drops it too but logs a warning.
        if (tagType == 0) tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a()) return;
        tagList.add(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        return index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound c ? c : new NBTTagCompound();
    }

    public int func_74745_c() { return tagList.size(); }
    public int func_150303_d() { return tagType; }

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override public Iterator<NBTBase> iterator() { return tagList.iterator(); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagList l && l.tagType == tagType && l.tagList.equals(tagList); }

    @Override
    public int hashCode() { return tagList.hashCode() ^ tagType; }
}
