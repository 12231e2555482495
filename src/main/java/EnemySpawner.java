/*
 * Builds enemy units from numeric type codes and recycles them. acquire keeps a static pool held
 * as two parallel arrays, one of type codes and one of units. It revives the first inactive unit
 * of the requested type through resetAll, and otherwise builds one with createByType and appends
 * it. createByType assembles a MovingEntity, Particle, Platoon or SpinningObject from
 * Cleanup.lookup resources and an ExplosionEffect, and preload issues lookups from fixed id lists
 * ahead of time. loadPresets fills a per-level preset array using createTemplate, spawnRandom
 * revives an idle preset from it, and reset discards both the pool and the presets.
 */
import java.util.Random;

public final class EnemySpawner {
    /**
     * Seeded with 0, so every run draws the same sequence of variant and preset choices. reset
     * does not reseed it, so the sequence carries on across resets.
     */
    private static Random random = new Random(0L);
    /**
     * Parallel to pool: ids[i] is the type code pool[i] was created for, and both arrays always
     * have the same length. Both are null before the first acquire and after reset.
     */
    private static int[] ids;
    private static Unit[] pool;
    /**
     * Filled by loadPresets and read by spawnRandom; null until a level from 0 to 4 has been
     * loaded.
     */
    private static Unit[] presets;

    // Reuses an idle pooled unit of the same type, otherwise creates and pools a new one.
    public static final Unit acquire(int type, int x, int y, int z, int dirX, int dirY, int dirZ, SceneGroup group, long time) {
        // First call: no pool exists yet, so a one-slot pool is built around a fresh unit instead
        // of scanning.
        if (pool == null) {
            ids = new int[1];
            pool = new Unit[1];
            ids[0] = type;
            pool[0] = createByType(type, x, y, z, dirX, dirY, dirZ, group, time);
            return pool[0];
        }

        // Linear scan in creation order. A unit of the same type that is still active is skipped,
        // so the first idle match is reused with the new position, direction, group and time.
        for (int i = 0; i < ids.length; ++i) {
            if (type == ids[i] && !pool[i].isActive()) {
                pool[i].resetAll(x, y, z, dirX, dirY, dirZ, group, time);
                return pool[i];
            }
        }

        // No idle match, so both arrays grow by exactly one. Example: ids {2, 4} with both units
        // active and a request for type 2 gives ids {2, 4, 2}, with the new unit at index 2.
        int[] newIds = new int[ids.length + 1];
        Unit[] newPool = new Unit[pool.length + 1];
        System.arraycopy(pool, 0, newPool, 0, pool.length);
        newPool[pool.length] = createByType(type, x, y, z, dirX, dirY, dirZ, group, time);
        pool = newPool;
        System.arraycopy(ids, 0, newIds, 0, ids.length);
        newIds[ids.length] = type;
        ids = newIds;
        // After growth the freshly created unit is always the last element.
        return pool[pool.length - 1];
    }

    /**
     * Calls Cleanup.lookup on a fixed id list for the given type and discards every result, so its
     * only effect is whatever the lookups themselves do. Types 3, 6, 13, 14, 15 and any type not
     * listed do nothing.
     */
    public static final void preload(int type) {
        switch (type) {
            case 1:
                Cleanup.lookup(-993);
                Cleanup.lookup(-992);
                Cleanup.lookup(-991);
                Cleanup.lookup(-990);
                Cleanup.lookup(-987);
                Cleanup.lookup(-984);
                Cleanup.lookup(-985);
                Cleanup.lookup(-986);
                Cleanup.lookup(-989);
                Cleanup.lookup(-963);
                Cleanup.lookup(-988);
                Cleanup.lookup(-978);
            // Case 1 has no break, so after its twelve lookups control runs into this empty group
            // and leaves through the break under default.
            case 3:
            case 6:
            case 13:
            case 14:
            case 15:
            default:
                break;
            case 2:
                Cleanup.lookup(-981);
                Cleanup.lookup(-980);
                break;
            case 4:
                Cleanup.lookup(-983);
                Cleanup.lookup(-982);
                break;
            case 5:
                Cleanup.lookup(-979);
                Cleanup.lookup(-977);
                break;
            // Types 7 and 16 use the same eight-entry list, in which -937 appears twice; types 8
            // and 19 also share one list.
            case 7:
                Cleanup.lookup(-953);
                Cleanup.lookup(-952);
                Cleanup.lookup(-951);
                Cleanup.lookup(-937);
                Cleanup.lookup(-949);
                Cleanup.lookup(-948);
                Cleanup.lookup(-947);
                Cleanup.lookup(-937);
                break;
            case 8:
                Cleanup.lookup(-945);
                Cleanup.lookup(-944);
                Cleanup.lookup(-943);
                Cleanup.lookup(-942);
                Cleanup.lookup(-941);
                Cleanup.lookup(-940);
                Cleanup.lookup(-939);
                Cleanup.lookup(-938);
                break;
            // Type 9 looks up type 11's two ids after its own two.
            case 9:
                Cleanup.lookup(-973);
                Cleanup.lookup(-972);
                Cleanup.lookup(-969);
                Cleanup.lookup(-968);
                break;
            case 10:
                Cleanup.lookup(-971);
                Cleanup.lookup(-970);
                break;
            case 11:
                Cleanup.lookup(-969);
                Cleanup.lookup(-968);
                break;
            case 12:
                Cleanup.lookup(-961);
                Cleanup.lookup(-960);
                Cleanup.lookup(-959);
                Cleanup.lookup(-958);
                Cleanup.lookup(-957);
                Cleanup.lookup(-956);
                Cleanup.lookup(-955);
                Cleanup.lookup(-954);
                break;
            case 16:
                Cleanup.lookup(-953);
                Cleanup.lookup(-952);
                Cleanup.lookup(-951);
                Cleanup.lookup(-937);
                Cleanup.lookup(-949);
                Cleanup.lookup(-948);
                Cleanup.lookup(-947);
                Cleanup.lookup(-937);
                break;
            case 19:
                Cleanup.lookup(-945);
                Cleanup.lookup(-944);
                Cleanup.lookup(-943);
                Cleanup.lookup(-942);
                Cleanup.lookup(-941);
                Cleanup.lookup(-940);
                Cleanup.lookup(-939);
                Cleanup.lookup(-938);
        }
    }

    /**
     * Switches on the type code and returns a newly built unit, or null for 3, 6, 7, 13, 14, 15,
     * 17, 18 and any code not handled. Each branch looks its models up through Cleanup.lookup,
     * makes an ExplosionEffect from Cleanup.loadTextures(3) and sets that sprite's slot to 1. Each
     * unit other than a SpinningObject is also given Game.unitCounts and a per-type code;
     * SpinningObject gets null and 0 instead.
     */
    public static final Unit createByType(int type, int x, int y, int z, int dirX, int dirY, int dirZ, SceneGroup group, long time) {
        ExplosionEffect explosion = null;
        Entity altModel = null;
        Entity extraModel = null;
        ParticleEmitter emitter = null;
        Entity model = null;
        GraphNode node = null;
        Entity[] models = null;
        Entity[] altModels = null;
        int[] hitRadii = null;
        switch (type) {
            case 1:
                // Picks one of three equally likely variants from the seeded random. They differ
                // in model ids, the node's height offset (120 or 200), the emitter model, one
                // explosion number (512 or 1000) and two constructor numbers (30 and 5, 40 and 9,
                // 30 and 6).
                switch (random.nextInt(3)) {
                    case 0:
                        model = Cleanup.lookup(-993);
                        altModel = Cleanup.lookup(-992);
                        node = Cleanup.lookup(-991);
                        extraModel = Cleanup.lookup(-990);
                        // The node is moved relative to its parent before the unit is built, so
                        // the unit receives it already placed.
                        node.setPosition(0, 120, 0);
                        emitter = new ParticleEmitter(5, 9000, 4000, 20, 1024, Cleanup.lookup(-5015), Game.renderer);
                        // The emitter is aimed at the player's units as GameState returns them at
                        // build time.
                        emitter.targets = GameState.getPlayerUnits();
                        explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 512, 500, 250);
                        // Slot 1 is the bucket that Entity.render hands to the renderer, the same
                        // slot createTemplate gives its models.
                        explosion.sprite.slot = 1;
                        return new MovingEntity(model, altModel, node, extraModel, group, x, y, z, dirX, dirY, dirZ, 30, 250, explosion, emitter, Game.unitCounts, 5, time);
                    case 1:
                        model = Cleanup.lookup(-987);
                        altModel = Cleanup.lookup(-984);
                        node = Cleanup.lookup(-985);
                        extraModel = Cleanup.lookup(-986);
                        node.setPosition(0, 200, 0);
                        emitter = new ParticleEmitter(5, 9000, 4000, 20, 1024, Cleanup.lookup(-5016), Game.renderer);
                        emitter.targets = GameState.getPlayerUnits();
                        explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1000, 500, 250);
                        explosion.sprite.slot = 1;
                        return new MovingEntity(model, altModel, node, extraModel, group, x, y, z, dirX, dirY, dirZ, 40, 250, explosion, emitter, Game.unitCounts, 9, time);
                    case 2:
                        model = Cleanup.lookup(-989);
                        altModel = Cleanup.lookup(-963);
                        node = Cleanup.lookup(-988);
                        extraModel = Cleanup.lookup(-978);
                        node.setPosition(0, 200, 0);
                        emitter = new ParticleEmitter(5, 9000, 4000, 20, 1024, Cleanup.lookup(-5015), Game.renderer);
                        emitter.targets = GameState.getPlayerUnits();
                        explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 512, 500, 250);
                        explosion.sprite.slot = 1;
                        return new MovingEntity(model, altModel, node, extraModel, group, x, y, z, dirX, dirY, dirZ, 30, 250, explosion, emitter, Game.unitCounts, 6, time);
                    default:
                        break;
                }
                // falls through to the type 2 unit
            case 2:
                model = Cleanup.lookup(-981);
                altModel = Cleanup.lookup(-980);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 2000, 1000);
                explosion.sprite.slot = 1;
                // Types 2, 4 and 5 build the same kind of Particle and differ only in model ids,
                // the tenth argument (650, 780, 350) and the code passed before time (11, 3, 4).
                return new Particle(model, altModel, x, y, z, dirX, dirY, dirZ, 3000, 650, explosion, Game.unitCounts, 11, time);
            case 3:
            case 6:
            case 7:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            default:
                return null;
            case 4:
                model = Cleanup.lookup(-983);
                altModel = Cleanup.lookup(-982);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 2000, 1000);
                explosion.sprite.slot = 1;
                return new Particle(model, altModel, x, y, z, dirX, dirY, dirZ, 3000, 780, explosion, Game.unitCounts, 3, time);
            case 5:
                model = Cleanup.lookup(-979);
                altModel = Cleanup.lookup(-977);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 2000, 1000);
                explosion.sprite.slot = 1;
                return new Particle(model, altModel, x, y, z, dirX, dirY, dirZ, 3000, 350, explosion, Game.unitCounts, 4, time);
            case 8:
                // Four parts, each placed at its own offset. altModels get identical offsets, so
                // part i of both sets lines up.
                models = new Entity[]{Cleanup.lookup(-945), Cleanup.lookup(-944), Cleanup.lookup(-943), Cleanup.lookup(-942)};
                models[0].setPosition(67, -40, -1483);
                models[1].setPosition(57, -56, -661);
                models[2].setPosition(51, -53, 172);
                models[3].setPosition(43, 58, 977);
                altModels = new Entity[]{Cleanup.lookup(-941), Cleanup.lookup(-940), Cleanup.lookup(-939), Cleanup.lookup(-938)};
                altModels[0].setPosition(67, -40, -1483);
                altModels[1].setPosition(57, -56, -661);
                altModels[2].setPosition(51, -53, 172);
                altModels[3].setPosition(43, 58, 977);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 1000, 1000);
                explosion.sprite.slot = 1;
                // One value per part, in the same order as models: parts 0 and 3 get 350, parts 1
                // and 2 get 450.
                hitRadii = new int[]{350, 450, 450, 350};
                return new Platoon(models, altModels, x, y, z, dirX, dirY, dirZ, 3000, hitRadii, explosion, Game.unitCounts, 13, time);
            case 9:
                model = Cleanup.lookup(-973);
                altModel = Cleanup.lookup(-972);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 256, 500, 250);
                explosion.sprite.slot = 1;
                // Types 9, 10 and 11 differ only in model ids and the tenth argument (370, 280,
                // 200).
                return new SpinningObject(model, altModel, x, y, z, dirX, dirY, dirZ, 10, 370, explosion, null, 0, time);
            case 10:
                model = Cleanup.lookup(-971);
                altModel = Cleanup.lookup(-970);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 256, 500, 250);
                explosion.sprite.slot = 1;
                return new SpinningObject(model, altModel, x, y, z, dirX, dirY, dirZ, 10, 280, explosion, null, 0, time);
            case 11:
                model = Cleanup.lookup(-969);
                altModel = Cleanup.lookup(-968);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 256, 500, 250);
                explosion.sprite.slot = 1;
                return new SpinningObject(model, altModel, x, y, z, dirX, dirY, dirZ, 10, 200, explosion, null, 0, time);
            case 12:
                models = new Entity[]{Cleanup.lookup(-961), Cleanup.lookup(-960), Cleanup.lookup(-959), Cleanup.lookup(-958)};
                models[0].setPosition(0, -114, -2196);
                models[1].setPosition(0, -180, -920);
                models[2].setPosition(0, -93, 494);
                models[3].setPosition(0, -118, 2250);
                altModels = new Entity[]{Cleanup.lookup(-957), Cleanup.lookup(-956), Cleanup.lookup(-955), Cleanup.lookup(-954)};
                altModels[0].setPosition(0, -114, -2196);
                altModels[1].setPosition(0, -180, -920);
                altModels[2].setPosition(0, -93, 494);
                altModels[3].setPosition(0, -118, 2250);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 1000, 1000);
                explosion.sprite.slot = 1;
                hitRadii = new int[]{600, 650, 550, 1050};
                return new Platoon(models, altModels, x, y, z, dirX, dirY, dirZ, 3000, hitRadii, explosion, Game.unitCounts, 2, time);
            case 16:
                // The fourth entry of both arrays is looked up by the same id, -937, and its hit
                // radius below is 0.
                models = new Entity[]{Cleanup.lookup(-953), Cleanup.lookup(-952), Cleanup.lookup(-951), Cleanup.lookup(-937)};
                models[0].setPosition(35, -953, 7099);
                models[1].setPosition(36, -1049, 503);
                models[2].setPosition(36, -1903, -2466);
                models[3].setPosition(36, -716, 3945);
                altModels = new Entity[]{Cleanup.lookup(-949), Cleanup.lookup(-948), Cleanup.lookup(-947), Cleanup.lookup(-937)};
                altModels[0].setPosition(35, -953, 7099);
                altModels[1].setPosition(36, -1049, 503);
                altModels[2].setPosition(36, -1903, -2466);
                altModels[3].setPosition(36, -716, 3945);
                explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 32, 0, 0, 31, 31, 1500, 1000, 1000);
                explosion.sprite.slot = 1;
                hitRadii = new int[]{1200, 1200, 2400, 0};
                return new Platoon(models, altModels, x, y, z, dirX, dirY, dirZ, 3000, hitRadii, explosion, Game.unitCounts, 12, time);
        }
    }

    /**
     * Replaces presets with the templates for a level: levels 0, 1 and 2 get three, level 3 gets
     * two and level 4 gets one. Any other level leaves the previous array in place. Example: level
     * 2 holds an armed type 1, an unarmed type 7 and an unarmed type 8.
     */
    public static final void loadPresets(int level) {
        switch (level) {
            case 0:
                presets = new Unit[]{createTemplate(7, true), createTemplate(7, false), createTemplate(0, true)};
                return;
            case 1:
                presets = new Unit[]{createTemplate(7, true), createTemplate(7, false), createTemplate(8, false)};
                return;
            case 2:
                presets = new Unit[]{createTemplate(1, true), createTemplate(7, false), createTemplate(8, false)};
                return;
            case 3:
                presets = new Unit[]{createTemplate(10, true), createTemplate(10, false)};
                return;
            case 4:
                presets = new Unit[]{createTemplate(8, false)};
        }
    }

    // Starts at a random preset and walks backwards (wrapping) to the first idle one.
    public static final void spawnRandom(int unused) {
        // Needs loadPresets to have set a non-empty array, because presets is dereferenced here
        // and Random.nextInt rejects a bound of 0. The argument is not read.
        int index = random.nextInt(presets.length);

        // Makes at most one pass over the array, and if every preset is active nothing is revived.
        // Example: with three presets, a start at 0 and preset 0 active, the walk moves to index
        // 2, then to 1.
        for (int tries = 0; tries < presets.length; ++tries) {
            if (!presets[index].isActive()) {
                // The preset is revived at the origin with zero direction, no group and time 0.
                presets[index].resetAll(0, 0, 0, 0, 0, 0, null, 0);
                break;
            }

            --index;
            if (index < 0) {
                index = presets.length - 1;
            }
        }
    }

    /**
     * Builds a preset unit for types 0, 1, 7, 8 and 10, and returns null for any other type. The
     * type picks the model, the emitter model, health, damage and speedBonus. Game.difficulty and
     * armed then pick the wait, delay and spread ranges, and armed finally chooses between an
     * emitter-carrying unit and an unarmed one.
     */
    public static final Unit createTemplate(int type, boolean armed) {
        int damage = 0;
        int speedBonus = 0;
        int health = 0;
        int unitType = 0;
        int waitMin = 0;
        int waitMax = 0;
        int delayMin = 0;
        int delayMax = 0;
        int spreadMin = 0;
        int spreadMax = 0;
        ExplosionEffect explosion = null;
        Entity emitterModel = null;
        Entity model = null;
        ParticleEmitter emitter = null;
        switch (type) {
            case 0:
                model = Cleanup.lookup(-966);
                emitterModel = Cleanup.lookup(-5012);
                unitType = 0;
                health = 20;
                damage = 80;
                speedBonus = 1000;
                break;
            case 1:
                model = Cleanup.lookup(-965);
                emitterModel = Cleanup.lookup(-5013);
                unitType = 1;
                health = 60;
                damage = 120;
                speedBonus = 950;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            default:
                // Returning here keeps a null model from reaching the slot assignment below.
                return null;
            case 7:
                model = Cleanup.lookup(-994);
                emitterModel = Cleanup.lookup(-5010);
                unitType = 7;
                health = 30;
                damage = 100;
                speedBonus = 950;
                break;
            case 8:
                model = Cleanup.lookup(-967);
                emitterModel = Cleanup.lookup(-5011);
                unitType = 8;
                health = 60;
                damage = 100;
                speedBonus = 900;
                break;
            case 10:
                model = Cleanup.lookup(-964);
                emitterModel = Cleanup.lookup(-5014);
                unitType = 10;
                health = 30;
                damage = 80;
                speedBonus = 1000;
        }

        // Slot 1 puts the model in the same render bucket as the explosion sprites.
        model.slot = 1;
        explosion = new ExplosionEffect(3, Cleanup.loadTextures(3), 64, 0, 0, 63, 63, 400, 500, 300, 300);
        explosion.sprite.slot = 1;
        // Difficulties 0, 1 and 2 each set all six values, and any other difficulty leaves them
        // all 0. Within one difficulty, armed and unarmed differ in spread (512 to 1024 versus 1
        // to 1); at difficulty 0 they also differ in delay and wait.
        switch (Game.difficulty) {
            case 0:
                if (armed) {
                    delayMin = 1500;
                    delayMax = 3000;
                    waitMin = 256;
                    waitMax = 512;
                    spreadMin = 512;
                    spreadMax = 1024;
                } else {
                    delayMin = 1024;
                    delayMax = 2048;
                    waitMin = 512;
                    waitMax = 1024;
                    spreadMin = 1;
                    spreadMax = 1;
                }
                break;
            case 1:
                if (armed) {
                    delayMin = 256;
                    delayMax = 512;
                    waitMin = 512;
                    waitMax = 1024;
                    spreadMin = 512;
                    spreadMax = 1024;
                } else {
                    delayMin = 256;
                    delayMax = 512;
                    waitMin = 512;
                    waitMax = 1024;
                    spreadMin = 1;
                    spreadMax = 1;
                }
                break;
            case 2:
                if (armed) {
                    delayMin = 64;
                    delayMax = 128;
                    waitMin = 512;
                    waitMax = 1024;
                    spreadMin = 512;
                    spreadMax = 1024;
                } else {
                    delayMin = 64;
                    delayMax = 128;
                    waitMin = 512;
                    waitMax = 1024;
                    spreadMin = 1;
                    spreadMax = 1;
                }
        }

        // Type 1 always ends with a spread of 1 to 1, armed or not, overriding the table above.
        if (unitType == 1) {
            spreadMax = 1;
            spreadMin = 1;
        }

        // An unarmed template gets an emitter only when its type is 8, and hasEmitter tells
        // PresetUnit whether one was passed.
        if (!armed) {
            boolean hasEmitter = false;
            if (unitType == 8) {
                Entity trailModel = Cleanup.lookup(-5015);
                // Example for type 8: the emitter gets 10000 + 900 = 10900 and damage 100.
                emitter = new ParticleEmitter(5, 10000 + speedBonus, 4000, damage, 512, trailModel, Game.renderer);
                emitter.targets = GameState.getPlayerUnits();
                hasEmitter = true;
            }

            // Unarmed units take 9500 + speedBonus, which is 10400 for type 8, along with the flag
            // true and 200 where armed units pass 256.
            return new PresetUnit(model, 2048, 128, 1200, 9500 + speedBonus, true, emitter, health, 200, explosion, Game.unitCounts, unitType, hasEmitter, waitMin, waitMax, delayMin, delayMax, spreadMin, spreadMax);
        } else {
            // Every armed template gets an emitter built from its type's emitterModel. For type 7
            // that is 10000 + 950 = 10950, with damage 100 and 768.
            emitter = new ParticleEmitter(5, 10000 + speedBonus, 4000, damage, 768, emitterModel, Game.renderer);
            emitter.targets = GameState.getPlayerUnits();
            // Armed units take 2048 + speedBonus, which is 2998 for type 7, along with the flag
            // false.
            return new PresetUnit(model, 2048, 128, 1200, 2048 + speedBonus, false, emitter, health, 256, explosion, Game.unitCounts, unitType, false, waitMin, waitMax, delayMin, delayMax, spreadMin, spreadMax);
        }
    }

    /**
     * After this, the next acquire builds a new pool from scratch and spawnRandom needs
     * loadPresets to run again. The random sequence is left where it was.
     */
    public static final void reset() {
        ids = null;
        pool = null;
        presets = null;
    }
}
