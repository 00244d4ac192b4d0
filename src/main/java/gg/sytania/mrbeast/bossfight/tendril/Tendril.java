/*
 * Simulates a tendril as a chain of straight segments from a fixed origin. The chain steers toward
 * a list of points in order and then toward an optional entity. Tendril.tick drives the base Part,
 * and each Part.tick passes the call down the chain. While growing, only the tip lengthens and
 * spawns a child when it reaches a point or its own length limit. While retracting, the segment
 * before the first grabber shrinks and is unlinked at zero. Offsets are stored in blocks and
 * lengths in sixteenths of a block. A grabbed entity is pulled to a held position every tick, and
 * client code turns the chain into model cuboids.
 */
package gg.sytania.mrbeast.bossfight.tendril;

import com.google.common.collect.ImmutableList;

import gg.sytania.mrbeast.bossfight.mixin.accessor.ServerGamePacketListenerImplAccessor;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;

import java.util.ArrayList;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_630;

import org.jetbrains.annotations.Nullable;

public class Tendril {
    /**
     * RAND is shared by all tendrils and reseeded on every entity-target lookup, so it only yields
     * fixed per-tendril values. rand drives the random turns and lengths of this tendril's parts.
     */
    public static final Random RAND = new Random();
    public final Random rand;
    public final class_243 origin;
    public final Tendril.Properties props;

    /**
     * Points are steered toward in list order. A point goes into targetsReached when a tip
     * arrives, and lookups match by equals, so a point listed twice counts as reached after its
     * first visit.
     */
    public ArrayList<class_243> targets = new ArrayList<>();
    public ArrayList<class_243> targetsReached = new ArrayList<>();
    /**
     * The entity is aimed at once every point is reached. entityTargetGrabCount counts tip
     * arrivals and ends aiming at 10. entityTargetGrabbedPos is where the entity is held.
     */
    public class_1297 entityTarget;
    public int entityTargetGrabCount;
    public class_243 entityTargetGrabbedPos;
    public Tendril.Part basePart;

    /**
     * inRetraction switches Part.tick from growing the tip to shrinking segments. stopGrowth makes
     * getCurrentTarget return null, so growth halts.
     */
    public boolean inRetraction;
    public boolean stopGrowth;

    /**
     * maxHeight and maxHeightDeviation are compared with Part.height, which is in sixteenths of a
     * block. growthPerTick is in blocks and is multiplied by 16 when added. The widths size the
     * model cuboids in the same sixteenths, and the two deviations are degree spreads for random
     * turns.
     */
    public record Properties(float maxHeight, float maxHeightDeviation, float growthPerTick, float baseWidth, float widthGain, float maxWidth, float startPartDeviation, float defaultPartDeviation) {
        /**
         * This constructor defaults the base part's deviation to 25 degrees and every later part's
         * deviation to 15.
         */
        public Properties(float maxHeight, float maxHeightDeviation, float growthPerTick, float baseWidth, float widthGain, float maxWidth) {
            this(maxHeight, maxHeightDeviation, growthPerTick, baseWidth, widthGain, maxWidth, 25.0F, 15.0F);
        }
    }

    public Tendril(class_243 origin, Properties props, Random rand) {
        this.origin = origin;
        this.props = props;
        this.rand = rand;
    }

    public void tick() {
        // basePart is created lazily on the first tick with something to aim at, and stays null
        // until then. A retracting tendril keeps ticking after its target is let go.
        if(!this.targets.isEmpty() || this.entityTarget != null || this.inRetraction) {
            // The base part has no parent, so it aims from the tendril origin.
            if(this.basePart == null) this.basePart = new Tendril.Part(this, null);
            this.basePart.tick();
        }

        // While retracting, the entity is held only if the first grabber past the base is a
        // PartMultichild. Its offsetChildren drags entityTargetGrabbedPos back as the chain
        // shrinks.
        if(this.hasGrabbed() && (!inRetraction || this.basePart.getFirstGrabber() instanceof Tendril.PartMultichild)) {
            // client-side non-player entities are not moved here
            if(this.entityTarget instanceof class_1657 || !this.entityTarget.field_6002.field_9236) {
                // The entity is moved by the gap between the held position and its current
                // position, in a single method_5784 call.
                class_243 vector = this.entityTargetGrabbedPos.method_1020(this.entityTarget.method_19538());
                class_1937 world = this.entityTarget.field_6002;
                this.entityTarget.method_5784(class_1313.field_6308, vector);
                // A target that the move took out of its world, through a portal say, is let go.
                if(this.entityTarget.field_6002 != world) {
                    this.entityTarget = null;
                    return;
                }
                // If the move still leaves it more than one block from the held position, it is
                // placed there directly with its own rotation kept.
                if(this.entityTarget.method_19538().method_1022(this.entityTargetGrabbedPos) > 1)
                    this.entityTarget.method_5808(this.entityTargetGrabbedPos.field_1352, this.entityTargetGrabbedPos.field_1351, this.entityTargetGrabbedPos.field_1350, this.entityTarget.method_36454(), this.entityTarget.method_36455());
            }
            // These resets run on every tick the entity is held, on both sides, even for client
            // entities that were not moved above. A server player also has the above-ground tick
            // counter on its connection zeroed through the accessor.
            this.entityTarget.field_6017 = 0;
            this.entityTarget.method_24830(true);
            if(this.entityTarget instanceof class_1309 living) {
                living.field_6225 = 0;
                living.method_18800(0,0,0);
                if(this.entityTarget instanceof class_3222 serverPlayer)
                    ((ServerGamePacketListenerImplAccessor) serverPlayer.field_13987).setAboveGroundTickCount(0);
            }
        }
    }

    /**
     * Both values must be set. The held position is assigned only when a tip reaches the entity,
     * and both are cleared when the base retracts fully.
     */
    public boolean hasGrabbed() {
        return this.entityTargetGrabbedPos != null && this.entityTarget != null;
    }

    public void beginRetracting() {
        this.inRetraction = true;
    }

    /**
     * This needs basePart to exist. A base with no child left that reaches height 0 stays the
     * basePart, so this stays true from then on.
     */
    public boolean completedRetraction() {
        return this.inRetraction && this.basePart.height <= 0;
    }

    /**
     * True while a retraction is still shortening segments, or while growing with a target left.
     */
    public boolean shouldPlayGrowthSound() {
        return basePart != null  && (((inRetraction && !completedRetraction()) || (!inRetraction && basePart.getCurrentTarget() != null)));
    }

    /**
     * One straight segment. It starts at offset from the tendril origin, points along yaw and
     * pitch, and is height sixteenths of a block long. child leads toward the tip and parent
     * toward the base.
     */
    public static class Part {
        protected final Tendril tendril;
        private final Random rand;
        @Nullable
        private Tendril.Part parent;
        public Tendril.Part child;

        /**
         * oldOffset differs from offset only after offsetChildren moves the part, which lets
         * createModelParts interpolate the move.
         */
        protected class_243 oldOffset;
        protected class_243 offset;

        private float yaw;
        private float pitch;

        protected float lastHeight = 1;
        protected float height = 1;
        private float maxHeight;

        /**
         * isGrabber is set on the part grown after reaching the entity, passed on to that part's
         * descendants, and true for a PartMultichild. childrenRelease clears it.
         */
        public int depth = 0;
        public boolean isGrabber;

        public Part(Tendril tendril, @Nullable Tendril.Part parent) {
            this.tendril = tendril;
            this.rand = tendril.rand;
            this.parent = parent;

            if(parent != null) {
                // A child starts 1/32 block back from its parent's tip, along the parent's
                // direction, so adjoining segments overlap slightly when drawn.
                this.oldOffset = this.offset = parent.getReachOffset().method_1020(calculateViewVector(parent.pitch, parent.yaw).method_1021(1 / 32.0D));
                this.depth = parent.depth + 1;
                this.isGrabber = parent.isGrabber;
            } else this.oldOffset = this.offset = new class_243(0.0D, 0.0D, 0.0D);

            // Each part's length limit is drawn from a normal spread. For example, maxHeight 16
            // with deviation 4 puts about two thirds of limits between 12 and 20 sixteenths.
            this.maxHeight = tendril.props.maxHeight + (float) this.rand.nextGaussian() * tendril.props.maxHeightDeviation;

            class_243 currentTarget = this.getCurrentTarget();
            // With no target left, yaw and pitch stay 0.
            if(currentTarget != null) this.headTowards(currentTarget);
        }

        /**
         * A later part starts from its parent's heading and turns toward pos by at most 30
         * degrees, or 70 for the entity, then gets defaultPartDeviation noise. The base part aims
         * straight from the origin and is swung 5 to 30 degrees to a random side. It then gets
         * startPartDeviation noise twice on pitch and once on yaw.
         */
        public void headTowards(class_243 pos) {
            float deviation = tendril.props.defaultPartDeviation;
            if(this.parent != null) {
                this.yaw = parent.yaw;
                this.pitch = parent.pitch;

                class_243 origin = this.parent.getReachCoord();
                double xSpaceBetween = pos.method_10216() - origin.method_10216();
                double ySpaceBetween = pos.method_10214() - origin.method_10214();
                double zSpaceBetween = pos.method_10215() - origin.method_10215();

                float maxChange = this.isCurrentTargetEntity() ? 70 : 30;
                double horizontalDistance = Math.sqrt(xSpaceBetween * xSpaceBetween + zSpaceBetween * zSpaceBetween);
                // Subtracting 90 from the yaw and negating the pitch make calculateViewVector of
                // the result point at pos.
                final float newYaw = (float) (class_3532.method_15349(zSpaceBetween, xSpaceBetween) * (180F / (float) Math.PI)) - 90.0F;
                final float newPitch = (float) -(class_3532.method_15349(ySpaceBetween, horizontalDistance) * (180F / (float) Math.PI));

                this.pitch = updateRotation(this.pitch, newPitch, maxChange);
                this.yaw = updateRotation(this.yaw, newYaw, maxChange);
            } else {
                class_243 origin = tendril.origin;
                double xSpaceBetween = pos.method_10216() - origin.method_10216();
                double ySpaceBetween = pos.method_10214() - origin.method_10214();
                double zSpaceBetween = pos.method_10215() - origin.method_10215();
                deviation = tendril.props.startPartDeviation;

                double horizontalDistance = Math.sqrt(xSpaceBetween * xSpaceBetween + zSpaceBetween * zSpaceBetween);
                this.yaw = (float)(class_3532.method_15349(zSpaceBetween, xSpaceBetween) * (180F / (float) Math.PI)) - 90.0F;
                this.pitch = (float)-(class_3532.method_15349(ySpaceBetween, horizontalDistance) * (180F / (float) Math.PI));

                this.yaw += (5.0F + 25.0F * this.rand.nextFloat()) * (this.rand.nextBoolean() ? 1 : -1);
                this.pitch += (float) this.rand.nextGaussian() * deviation;
            }

            this.yaw += (float)this.rand.nextGaussian() * deviation;
            this.pitch += (float)this.rand.nextGaussian() * deviation;
        }

        public void tick() {
            this.lastHeight = this.height;
            // While growing, the call recurses to the tip. While retracting, it stops at a part
            // whose child is a grabber, so the segments before the grabbed entity shrink and pull
            // the grabber chain along.
            if(this.child != null && (!tendril.inRetraction || !this.child.isGrabber)) this.child.tick();
            else if(tendril.inRetraction) {
                float growthInBlocks = tendril.props.growthPerTick;
                class_243 oldReach = this.getReachCoord();
                // inRetraction is always true here. For a held non-player entity on the client
                // whose box does not contain this tip, the shrink depends on where the chain meets
                // the entity.
                if(tendril.hasGrabbed() && tendril.entityTarget.field_6002.field_9236 && !(tendril.entityTarget instanceof class_1657) && (!tendril.inRetraction || tendril.basePart.getFirstGrabber() instanceof Tendril.PartMultichild) && !tendril.entityTarget.method_5829().method_1006(oldReach)) {
                    boolean found = false;
                    // This walks toward the base, stopping before any PartMultichild, and takes
                    // the nearest segment the entity's box crosses. If that is this segment, it
                    // shrinks at twice the normal rate; if it is an earlier one, this segment
                    // drops to zero at once.
                    for(Tendril.Part part = this; part != null && !(part instanceof Tendril.PartMultichild); part = part.parent) {
                        class_3966 entityHitResult = class_1675.method_18077(tendril.entityTarget.field_6002, null, part.getPositionCoord(), part.getReachCoord(), new class_238(part.getPositionCoord(), part.getReachCoord()), (e) -> e == tendril.entityTarget);
                        if(entityHitResult != null) {
                            found = true;
                            if(part == this) this.height -= growthInBlocks * 16 * 2;
                            else this.height = 0;
                            break;
                        }
                    }
                    // If neither this check nor the fallback fires, the height stays unchanged
                    // this tick.
                    if(!found) {
                        // as fallback check if the end part of the reach is still closer than the middle of the entity
                        class_243 entMid = new class_243(tendril.entityTarget.method_23317(), tendril.entityTarget.method_23323(0.5), tendril.entityTarget.method_23321());
                        if(entMid.method_1022(getPositionCoord()) < entMid.method_1022(oldReach))
                            this.height = 0;
                    }
                } else this.height -= (growthInBlocks * 16);
                if(this.height < 0) this.height = 0;
                class_243 newReachDiff = this.getReachCoord().method_1020(oldReach);
                // A part at zero length is unlinked by joining its parent and child. The base
                // instead hands basePart to its child if there is one, or else stays as the
                // finished base. It also lets go of the entity.
                if(this.height <= 0) {
                    if(this.child != null) this.child.parent = this.parent;
                    if(this.parent != null) this.parent.child = this.child;
                    else {
                        tendril.basePart = this.child != null ? this.child : this;
                        tendril.entityTarget = null;
                        tendril.entityTargetGrabCount = 0;
                        tendril.entityTargetGrabbedPos = null;
                        this.childrenRelease();
                    }
                }
                // Any PartMultichild child is shifted by as much as this tip moved, so grabbed
                // segments and the held position follow the shrink.
                this.offsetChildren(newReachDiff);
            } else {
                class_243 currentTarget = this.getCurrentTarget();

                if(currentTarget == null) return;

                if(this.height < this.maxHeight) {
                    float growthInBlocks = tendril.props.growthPerTick;
                    this.height += (growthInBlocks * 16);
                    // The arrival radius is growthPerTick blocks or 0.85, whichever is larger, so
                    // it is never shorter than one growth step. For example, growth 0.25 gives a
                    // radius of 0.85.
                    if(this.getReachCoord().method_1022(currentTarget) < Math.max(0.85f, growthInBlocks)) {
                        if(this.isCurrentTargetEntity()) {
                            // The first arrival fixes where the entity is held. Later arrivals
                            // only raise the count, and a grabber child grows while the count
                            // stays below 10.
                            if(tendril.entityTargetGrabbedPos == null)
                                tendril.entityTargetGrabbedPos = tendril.entityTarget.method_19538();
                            ++tendril.entityTargetGrabCount;
                            currentTarget = this.getCurrentTarget();
                            if(currentTarget != null) {
                                this.child = new Part(tendril, this);
                                this.child.isGrabber = true;
                            }
                        } else {
                            // this grabber point is now used up
                            tendril.targetsReached.add(currentTarget);
                            currentTarget = this.getCurrentTarget();
                            if(currentTarget != null) {
                                // The child's constructor aim is replaced by a direct line from
                                // this tip to the next point, plus a 5 to 30 degree sideways kick
                                // and pitch noise, as for the base part.
                                this.child = new Part(tendril, this);

                                class_243 pos = currentTarget;
                                class_243 origin = this.getReachCoord();
                                double xSpaceBetween = pos.method_10216() - origin.method_10216();
                                double ySpaceBetween = pos.method_10214() - origin.method_10214();
                                double zSpaceBetween = pos.method_10215() - origin.method_10215();
                                float deviation = tendril.props.defaultPartDeviation;

                                double horizontalDistance = Math.sqrt(xSpaceBetween * xSpaceBetween + zSpaceBetween * zSpaceBetween);
                                this.child.yaw = (float) (class_3532.method_15349(zSpaceBetween, xSpaceBetween) * (180F / (float) Math.PI)) - 90.0F;
                                this.child.pitch = (float) -(class_3532.method_15349(ySpaceBetween, horizontalDistance) * (180F / (float) Math.PI));

                                this.child.yaw += (5.0F + 25.0F * this.rand.nextFloat()) * (this.rand.nextBoolean() ? 1 : -1);
                                this.child.pitch += (float) this.rand.nextGaussian() * deviation;
                            }
                        }
                    }
                } else this.child = new Part(tendril, this);
            }
        }

        @Nullable
        public Tendril.Part getParent() {
            return this.parent;
        }

        /**
         * The search starts at this part's child, not at this part.
         */
        public Tendril.Part getFirstGrabber() {
            for(Tendril.Part part = this.child; part != null; part = part.child)
                if(part.isGrabber) return part;
            return null;
        }

        /**
         * A plain part passes the shift on only to a PartMultichild child; plain children do not
         * move.
         */
        protected void offsetChildren(class_243 newReachDiff) {
            if(this.child instanceof Tendril.PartMultichild)
                this.child.offsetChildren(newReachDiff);
        }

        protected void childrenRelease() { }

        /**
         * The whole chain below this part is ticked until no target is left. The 1500 cap ends the
         * loop if a target is never reached.
         */
        public void instaFullGrowth() {
            for(int i = 0; i < 1500 && this.getCurrentTarget() != null; ++i)
                this.tick();
        }

        @Nullable
        public class_243 getCurrentTarget() {
            if(tendril.stopGrowth) return null;

            for(class_243 target : tendril.targets) {
                if(tendril.targetsReached.contains(target)) continue;
                return target;
            }

            // After the points, the entity is aimed at until it has been reached 10 times.
            if(tendril.entityTarget != null && tendril.entityTargetGrabCount < 10) {
                // Reseeding from hashCode makes the value passed to method_23323 lie between 0.3
                // and 0.7 and stay the same on every call for this tendril. The lock keeps the
                // client and server threads from reseeding it between the two calls.
                synchronized(RAND) {
                    RAND.setSeed(tendril.hashCode() * 1230987L);
                    return new class_243(tendril.entityTarget.method_23317(), tendril.entityTarget.method_23323(0.3f + RAND.nextFloat() * 0.4f), tendril.entityTarget.method_23321());
                }
            }

            return null;
        }

        public boolean isCurrentTargetEntity() {
            // This uses the same count limit as getCurrentTarget. containsAll is also true when
            // targets is empty, so the entity is chosen at once in that case.
            return tendril.targetsReached.containsAll(tendril.targets) ? (tendril.entityTarget != null && tendril.entityTargetGrabCount < 10) : false;
        }

        /**
         * The tip offset is offset plus the unit direction scaled by height / 16. For example,
         * height 32 aimed along +x puts the tip 2 blocks past the start.
         */
        public class_243 getReachOffset() {
            float growth = this.height / 16.0F;
            return this.offset.method_1019(calculateViewVector(this.pitch, this.yaw).method_1021(growth));
        }

        public class_243 getReachCoord() {
            return tendril.origin.method_1019(this.getReachOffset());
        }

        public class_243 getPositionCoord() {
            return tendril.origin.method_1019(this.offset);
        }

        /**
         * A fully retracted base draws nothing. Otherwise the width grows with fully grown
         * descendants up to maxWidth, so the chain tapers toward the tip. For example, baseWidth
         * 2, widthGain 1 and three such descendants give 5, which maxWidth 4 cuts to 4.
         */
        public float getWidth(float partialTick) {
            if(tendril.inRetraction && this.parent == null && this.height <= 0) return 0;
            float width = tendril.props.baseWidth + tendril.props.widthGain * this.remainingDepth(partialTick);
            if(width > tendril.props.maxWidth) width = tendril.props.maxWidth;
            return width;
        }

        public float remainingDepth(float partialTick) {
            int depth = 0;
            Tendril.Part aParent = this;
            Tendril.Part aChild = aParent.child;
            // A PartMultichild is followed through its last chain, the same chain it draws.
            if(aChild instanceof Tendril.PartMultichild multichild) aChild = multichild.children.get(multichild.children.size() - 1);
            while(aChild != null) {
                // depth is an int, so each += truncates. A descendant adds 1 only once its
                // interpolated height reaches its maxHeight, and partly grown ones add nothing.
                depth += Math.min((aChild.lastHeight + (aChild.height - aChild.lastHeight) * partialTick) / aChild.maxHeight, 1);
                aParent = aChild;
                aChild = aParent.child;
            }
            return depth;
        }

        @Environment(EnvType.CLIENT)
        public void createModelParts(ArrayList<class_630> renderers, float partialTick) {
            // Children are added first, so the list runs from the tip back to this part.
            if(this.child != null) this.child.createModelParts(renderers, partialTick);
            float width = this.getWidth(partialTick);
            if(width <= 0) return;
            float halfWidth = width / 2;
            // The cuboid has a square section of the given width centred on the pivot. Its length
            // runs from the pivot along the third axis and is the height interpolated by
            // partialTick.
            class_630.class_628 cube = new class_630.class_628(0, 0, -halfWidth, -halfWidth, 0.0F, width, width, (this.lastHeight + (this.height - this.lastHeight) * partialTick), 0.0F, 0.0F, 0.0F, false, 64.0F, 64.0F);
            class_630 model = new class_630(ImmutableList.of(cube), new Object2ObjectArrayMap<>());
            // Parts never shifted by offsetChildren hold the same object in both fields, so
            // interpolation is skipped.
            if(this.oldOffset == this.offset) {
                // Offsets are in blocks and model positions are in sixteenths, hence the factor
                // 16.
                model.field_3657 = (float) (this.offset.method_10216() * 16D);
                model.field_3656 = (float) (this.offset.method_10214() * 16D);
                model.field_3655 = (float) (this.offset.method_10215() * 16D);
            } else {
                model.field_3657 = (float) ((this.oldOffset.method_10216() + (this.offset.method_10216() - this.oldOffset.method_10216()) * partialTick) * 16D);
                model.field_3656 = (float) ((this.oldOffset.method_10214() + (this.offset.method_10214() - this.oldOffset.method_10214()) * partialTick) * 16D);
                model.field_3655 = (float) ((this.oldOffset.method_10215() + (this.offset.method_10215() - this.oldOffset.method_10215()) * partialTick) * 16D);
            }
            model.field_3654 = (float) Math.toRadians(this.pitch);
            // Yaw is negated here just as calculateViewVector negates it.
            model.field_3675 = (float) Math.toRadians(-this.yaw);
            renderers.add(model);
        }
    }

    /**
     * A grabber joint that holds several chains. It starts with zero length, only its last chain
     * is drawn and counted for width, and every chain shifts when the segment before it shrinks.
     */
    public static class PartMultichild extends Tendril.Part {
        public ArrayList<Tendril.Part> children;

        public PartMultichild(Tendril tendril, @Nullable Tendril.Part parent, ArrayList<Tendril.Part> children) {
            super(tendril, parent);
            this.isGrabber = true;
            this.children = children;
            this.height = this.lastHeight = 0;
        }

        @Override
        protected void offsetChildren(class_243 newReachDiff) {
            // Each part records its previous offset so the move is interpolated, and the held
            // position shifts by the same amount.
            for(Tendril.Part child : this.children) {
                for(Tendril.Part part = child; part != null; part = part.child) {
                    part.oldOffset = part.offset;
                    part.offset = part.offset.method_1019(newReachDiff);
                }
            }
            if(tendril.entityTargetGrabbedPos != null)
                tendril.entityTargetGrabbedPos = tendril.entityTargetGrabbedPos.method_1019(newReachDiff);
        }

        @Override
        public void childrenRelease() {
            // Every part in every chain stops being a grabber, so retraction can recurse into
            // them. If the base is already at zero length, the last chain is attached directly to
            // it.
            for(Tendril.Part child : this.children) {
                for(Tendril.Part part = child; part != null; part = part.child)
                    part.isGrabber = false;
            }

            if(tendril.basePart.height <= 0) {
                tendril.basePart.child = this.children.get(this.children.size() - 1);
                this.children.get(this.children.size() - 1).parent = tendril.basePart;
            }
        }

        @Environment(EnvType.CLIENT)
        @Override
        public void createModelParts(ArrayList<class_630> renderers, float partialTick) {
            this.children.get(this.children.size() - 1).createModelParts(renderers, partialTick);
        }
    }

    /**
     * Returns a unit direction from pitch and yaw in degrees. For example, yaw -90 with pitch 0
     * gives (1, 0, 0), and pitch 90 gives (0, -1, 0).
     */
    protected static class_243 calculateViewVector(float xRot, float yRot) {
        float pitchRad = xRot * (float) (Math.PI / 180.0);
        float yawRad = -yRot * (float) (Math.PI / 180.0);
        float yawCos = class_3532.method_15362(yawRad);
        float yawSin = class_3532.method_15374(yawRad);
        float pitchCos = class_3532.method_15362(pitchRad);
        float pitchSin = class_3532.method_15374(pitchRad);
        return new class_243(yawSin * pitchCos, -pitchSin, yawCos * pitchCos);
    }

    /**
     * Turns by at most maxChange degrees, using the wrapped difference so the turn takes the short
     * way round. For example, from 170 toward -170 the difference is 20, not -340, giving 190.
     */
    public static float updateRotation(float oriRot, float intendedRot, float maxChange) {
        float delta = class_3532.method_15393(intendedRot - oriRot);
        if(delta > maxChange) delta = maxChange;
        if(delta < -maxChange) delta = -maxChange;
        return oriRot + delta;
    }
}
