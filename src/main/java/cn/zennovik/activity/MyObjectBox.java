/*
 * Defines the ObjectBox schema for twenty-two entity types and returns a BoxStoreBuilder that
 * carries it. builder() first calls getModel(), which runs one helper per entity against a single
 * shared ModelBuilder and then turns the result into a byte array. builder() then registers the
 * __INSTANCE of each matching underscore class on the store builder. Each entity and each property
 * gets a small local id plus a long uid, and the "last id" markers must always name the highest id
 * in use. Both lists hold the same twenty-two entities in the same alphabetical order.
 */
package cn.zennovik.activity;

import cn.zennovik.activity.dao.AppHideResumeEntity_;
import cn.zennovik.activity.dao.AppUnReadMsgCountEntity_;
import cn.zennovik.activity.dao.AppVisitEntity_;
import cn.zennovik.activity.dao.HomeSearchJobEntity_;
import cn.zennovik.activity.dao.ResumeIMReadEntity_;
import cn.zennovik.activity.dao.ResumeReadEntity_;
import cn.zennovik.activity.dao.ResumeSearchHistoryKeyWordEntity_;
import cn.zennovik.activity.dao.ResumeSearcherEntity_;
import cn.zennovik.activity.dao.ResumeSeniorSearchHistoryEntity_;
import cn.zennovik.activity.ui.im.dao.IMChatMessageEntity_;
import cn.zennovik.activity.ui.im.dao.IMChatMessageHistoryEntity_;
import cn.zennovik.activity.ui.im.dao.IMFriendEntity_;
import cn.zennovik.activity.ui.im.dao.IMMessageBoxEntity_;
import cn.zennovik.activity.ui.im.dao.IMMessageCallPhoneVisitEntity_;
import cn.zennovik.activity.ui.im.dao.IMMessageVisitEntity_;
import cn.zennovik.activity.ui.im.dao.IMPullTimeEntity_;
import cn.zennovik.activity.ui.im.dao.IMQuickMessageEntity_;
import cn.zennovik.activity.ui.im.dao.IMRecommendVisitEntity_;
import cn.zennovik.activity.ui.im.dao.IMTopCardVisitEntity_;
import cn.zennovik.activity.ui.im.dao.IMUnReadMessageEntity_;
import cn.zennovik.activity.ui.mission.data.MissionLocalData_;
import cn.zennovik.activity.ui.tim.data.TIMFriendEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static methods, so it is used without ever being instantiated.
 */
public class MyObjectBox {
    /**
     * Returns the store builder without opening anything, so the caller chooses when to build the
     * store. The model bytes go into the constructor before any entity is registered. Each
     * entity() call below then adds the runtime counterpart of one entity that getModel()
     * described. If an entity is added to only one of the two lists, they fall out of step.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AppHideResumeEntity_.__INSTANCE);
        builder.entity(AppUnReadMsgCountEntity_.__INSTANCE);
        builder.entity(AppVisitEntity_.__INSTANCE);
        builder.entity(HomeSearchJobEntity_.__INSTANCE);
        builder.entity(IMChatMessageEntity_.__INSTANCE);
        builder.entity(IMChatMessageHistoryEntity_.__INSTANCE);
        builder.entity(IMFriendEntity_.__INSTANCE);
        builder.entity(IMMessageBoxEntity_.__INSTANCE);
        builder.entity(IMMessageCallPhoneVisitEntity_.__INSTANCE);
        builder.entity(IMMessageVisitEntity_.__INSTANCE);
        builder.entity(IMPullTimeEntity_.__INSTANCE);
        builder.entity(IMQuickMessageEntity_.__INSTANCE);
        builder.entity(IMRecommendVisitEntity_.__INSTANCE);
        builder.entity(IMTopCardVisitEntity_.__INSTANCE);
        builder.entity(IMUnReadMessageEntity_.__INSTANCE);
        builder.entity(MissionLocalData_.__INSTANCE);
        builder.entity(ResumeIMReadEntity_.__INSTANCE);
        builder.entity(ResumeReadEntity_.__INSTANCE);
        builder.entity(ResumeSearchHistoryKeyWordEntity_.__INSTANCE);
        builder.entity(ResumeSearcherEntity_.__INSTANCE);
        builder.entity(ResumeSeniorSearchHistoryEntity_.__INSTANCE);
        builder.entity(TIMFriendEntity_.__INSTANCE);
        return builder;
    }

    // Property types used below: 1 = boolean, 5 = int, 6 = long, 9 = String.
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 25 is the highest entity id in the model, and this uid repeats the pair that
        // buildEntityAppHideResumeEntity assigns. A new entity would take id 26 and move this
        // marker to it. Entity ids here skip 2, 4 and 14, so they need not be contiguous.
        modelBuilder.lastEntityId(25, 4724525643661769072L);
        // Both markers stay at zero because no property here passes an index flag and no relation
        // is declared.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Each helper opens one entity, declares its properties and closes it with entityDone
        // before the next helper starts. For that reason these calls run one after another on the
        // same builder.
        buildEntityAppHideResumeEntity(modelBuilder);
        buildEntityAppUnReadMsgCountEntity(modelBuilder);
        buildEntityAppVisitEntity(modelBuilder);
        buildEntityHomeSearchJobEntity(modelBuilder);
        buildEntityIMChatMessageEntity(modelBuilder);
        buildEntityIMChatMessageHistoryEntity(modelBuilder);
        buildEntityIMFriendEntity(modelBuilder);
        buildEntityIMMessageBoxEntity(modelBuilder);
        buildEntityIMMessageCallPhoneVisitEntity(modelBuilder);
        buildEntityIMMessageVisitEntity(modelBuilder);
        buildEntityIMPullTimeEntity(modelBuilder);
        buildEntityIMQuickMessageEntity(modelBuilder);
        buildEntityIMRecommendVisitEntity(modelBuilder);
        buildEntityIMTopCardVisitEntity(modelBuilder);
        buildEntityIMUnReadMessageEntity(modelBuilder);
        buildEntityMissionLocalData(modelBuilder);
        buildEntityResumeIMReadEntity(modelBuilder);
        buildEntityResumeReadEntity(modelBuilder);
        buildEntityResumeSearchHistoryKeyWordEntity(modelBuilder);
        buildEntityResumeSearcherEntity(modelBuilder);
        buildEntityResumeSeniorSearchHistoryEntity(modelBuilder);
        buildEntityTIMFriendEntity(modelBuilder);
        // Serialises every entity added above into the byte array that the BoxStoreBuilder
        // constructor takes.
        return modelBuilder.build();
    }

    /**
     * Stores the jwSn and reason strings under a long id. This is one of six helpers that set no
     * entity flags. The others are IMTopCardVisitEntity, ResumeIMReadEntity, ResumeReadEntity,
     * ResumeSearchHistoryKeyWordEntity and ResumeSearcherEntity.
     */
    private static void buildEntityAppHideResumeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppHideResumeEntity");
        // The entity id/uid pair comes first. lastPropertyId then names the highest property id,
        // here 3 for reason, and its uid must repeat that property's uid exactly. The uid is what
        // ties a property to data already on disk, so existing pairs must not change.
        entityBuilder.id(25, 4724525643661769072L).lastPropertyId(3, 288821049572863475L);
        // Property flag 1 marks this long as the object id, which ObjectBox assigns on put when
        // the value is zero.
        entityBuilder.property("id", 6).id(1, 3788423814688423865L).flags(1);
        entityBuilder.property("jwSn", 9).id(2, 8137292508653266205L);
        entityBuilder.property("reason", 9).id(3, 288821049572863475L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppUnReadMsgCountEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppUnReadMsgCountEntity");
        entityBuilder.id(12, 595098896143839677L).lastPropertyId(4, 1272291080121438913L);
        // Entity flag 1 is ObjectBox's USE_NO_ARG_CONSTRUCTOR flag. Most entities here set it, but
        // not all of them.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4965202868213518808L).flags(1);
        entityBuilder.property("accountId", 9).id(2, 2596805692633566941L);
        // count is an int (type 5), so it cannot hold more than Integer.MAX_VALUE. Both other data
        // fields are strings.
        entityBuilder.property("count", 5).id(3, 3731200761746903646L);
        entityBuilder.property("type", 9).id(4, 1272291080121438913L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppVisitEntity");
        // lastPropertyId 5 names accountId, the last property declared. The same id/uid pair
        // appears on that property below.
        entityBuilder.id(10, 5555171541339679017L).lastPropertyId(5, 768503034249607974L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5662533412325807222L).flags(1);
        entityBuilder.property("count", 5).id(2, 7110109156981001138L);
        // dateString is plain text, not a date type, so any ordering on it compares characters
        // rather than time values.
        entityBuilder.property("dateString", 9).id(3, 6643442016967857763L);
        entityBuilder.property("name", 9).id(4, 8485518195196952441L);
        entityBuilder.property("accountId", 9).id(5, 768503034249607974L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHomeSearchJobEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HomeSearchJobEntity");
        // Property ids here run from 6 to 16, and the calls do not list them in numeric order.
        // lastPropertyId must still name 16, which belongs to mMoney.
        entityBuilder.id(16, 1912045648346912774L).lastPropertyId(16, 5991228078563387755L);
        entityBuilder.flags(1);
        // mId is the id property even though its property id is 11, not 1. It is the flag value 1,
        // not the number, that makes it the object id.
        entityBuilder.property("mId", 6).id(11, 8427267569669586070L).flags(1);
        // mJobSN is stored as a long (type 6), while the other job fields are strings.
        entityBuilder.property("mJobSN", 6).id(7, 1082717916275464574L);
        entityBuilder.property("mJobName", 9).id(8, 3078912834871374019L);
        entityBuilder.property("mJobType", 9).id(9, 6887715570847899224L);
        entityBuilder.property("mJobCategory", 9).id(10, 8281893161731810177L);
        // accountId carries property id 6, the lowest id in this entity, although it is declared
        // sixth.
        entityBuilder.property("accountId", 9).id(6, 3724566067932797401L);
        entityBuilder.property("mJobKind", 9).id(12, 1881303505743368665L);
        entityBuilder.property("mWorkplace", 9).id(13, 7564101224884557993L);
        entityBuilder.property("mExpr", 9).id(14, 6614344669445824827L);
        entityBuilder.property("mLearn", 9).id(15, 7657836744561477209L);
        entityBuilder.property("mMoney", 9).id(16, 5991228078563387755L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMChatMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMChatMessageEntity");
        // lastPropertyId 21 points at playState. That property is listed fourteenth but has the
        // highest id.
        entityBuilder.id(5, 7783994316275540382L).lastPropertyId(21, 7755305594736221492L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 1391851144300452616L).flags(1);
        entityBuilder.property("chatId", 9).id(2, 1396073933216829902L);
        entityBuilder.property("chatName", 9).id(3, 5881061540179319773L);
        entityBuilder.property("chatAvatar", 9).id(4, 8023306395126140233L);
        entityBuilder.property("userId", 9).id(5, 304467769334546095L);
        entityBuilder.property("userName", 9).id(6, 2231271652648838652L);
        entityBuilder.property("userAvatar", 9).id(7, 778121922418262332L);
        entityBuilder.property("msg", 9).id(8, 2183049748855876383L);
        entityBuilder.property("ext", 9).id(9, 816401445595879297L);
        // msgTime is a long (type 6). Every other text-like field of this message is a string.
        entityBuilder.property("msgTime", 6).id(10, 6987857111104076648L);
        entityBuilder.property("msgId", 9).id(11, 4941457348540650299L);
        entityBuilder.property("msgType", 5).id(12, 8314066903422435696L);
        entityBuilder.property("sendState", 5).id(13, 268371674531799672L);
        // playState sits between sendState (13) and fileServerUrl (14) in the listing, but its id
        // is 21. A new property here would take id 22 and raise lastPropertyId with it.
        entityBuilder.property("playState", 5).id(21, 7755305594736221492L);
        entityBuilder.property("fileServerUrl", 9).id(14, 5791711873150169449L);
        entityBuilder.property("fileCacheUrl", 9).id(15, 4694008608804384971L);
        entityBuilder.property("fileLocalUrl", 9).id(16, 4106247941848124401L);
        // isRead and isFromServer are booleans (type 1). msgType, sendState, playState and
        // audioDuration are ints.
        entityBuilder.property("isRead", 1).id(17, 4952522811237228733L);
        entityBuilder.property("audioDuration", 5).id(18, 3952409528163372848L);
        entityBuilder.property("isFromServer", 1).id(19, 5172017712957745512L);
        entityBuilder.property("accountId", 9).id(20, 4151348231286937535L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMChatMessageHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMChatMessageHistoryEntity");
        // Holds the same fields as IMChatMessageEntity except playState and fileCacheUrl, with ids
        // 1 to 19 in order. Every uid differs from that entity's, so the two are stored as
        // separate boxes.
        entityBuilder.id(6, 7767349342850156561L).lastPropertyId(19, 7622575495687738746L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 9101585975956012100L).flags(1);
        entityBuilder.property("chatId", 9).id(2, 493434073752619164L);
        entityBuilder.property("chatName", 9).id(3, 1586730079027078896L);
        entityBuilder.property("chatAvatar", 9).id(4, 5824074490784647152L);
        entityBuilder.property("userId", 9).id(5, 1866975965171735940L);
        entityBuilder.property("userName", 9).id(6, 3268471475897911184L);
        entityBuilder.property("userAvatar", 9).id(7, 4241925874198427239L);
        entityBuilder.property("msg", 9).id(8, 188554043757936221L);
        entityBuilder.property("ext", 9).id(9, 8364217958857858393L);
        entityBuilder.property("msgTime", 6).id(10, 1580878407315664723L);
        entityBuilder.property("msgId", 9).id(11, 9086885624160827376L);
        entityBuilder.property("msgType", 5).id(12, 232124290067577374L);
        entityBuilder.property("sendState", 5).id(13, 2930743339177238319L);
        entityBuilder.property("fileServerUrl", 9).id(14, 1064157495949486197L);
        entityBuilder.property("fileLocalUrl", 9).id(15, 5643192867758491491L);
        entityBuilder.property("isRead", 1).id(16, 7860112492516173339L);
        entityBuilder.property("audioDuration", 5).id(17, 5218734160289450831L);
        entityBuilder.property("isFromServer", 1).id(18, 2053957658661236021L);
        entityBuilder.property("accountId", 9).id(19, 7622575495687738746L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMFriendEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMFriendEntity");
        // lastPropertyId 12 names sex, the only int here. The flags ischat and ispush are
        // booleans.
        entityBuilder.id(22, 1548367910474059040L).lastPropertyId(12, 3640430939675831118L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 6147153829878593211L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 2494591365593480399L);
        entityBuilder.property("username", 9).id(3, 4558882098206175189L);
        entityBuilder.property("avatar", 9).id(4, 2867043137656871119L);
        entityBuilder.property("sign", 9).id(5, 1508418129104658522L);
        entityBuilder.property("ischat", 1).id(6, 9132401811359523128L);
        entityBuilder.property("ispush", 1).id(7, 3799963374447865276L);
        // unread and lastmessdate are strings. The store therefore compares them as text, so "10"
        // sorts before "9".
        entityBuilder.property("unread", 9).id(8, 4266967619759255027L);
        entityBuilder.property("lastmessdate", 9).id(9, 3698339707693705964L);
        entityBuilder.property("groupid", 9).id(10, 5581293015885009700L);
        entityBuilder.property("accountId", 9).id(11, 2703698118637206278L);
        entityBuilder.property("sex", 5).id(12, 3640430939675831118L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessageBoxEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessageBoxEntity");
        // Has entity id 1, the lowest id in the model. It is not the last-entity marker, which
        // follows the highest id only.
        entityBuilder.id(1, 7037871214028108995L).lastPropertyId(11, 4331882625808235951L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 945521458674057686L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 1763474290479947218L);
        entityBuilder.property("action", 9).id(3, 4224732062781037595L);
        entityBuilder.property("userName", 9).id(4, 1364371504271979204L);
        entityBuilder.property("avatar", 9).id(5, 176697526932710123L);
        // sex is an int (type 5), matching the sex field of IMFriendEntity.
        entityBuilder.property("sex", 5).id(6, 9130519616091671051L);
        entityBuilder.property("sign", 9).id(7, 559645118129883365L);
        entityBuilder.property("isChat", 1).id(8, 1365193757455292109L);
        entityBuilder.property("isPush", 1).id(9, 4441781656208143587L);
        // count is an int. isChat and isPush just above are booleans.
        entityBuilder.property("count", 5).id(10, 9079673573031176863L);
        entityBuilder.property("accountId", 9).id(11, 4331882625808235951L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessageCallPhoneVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessageCallPhoneVisitEntity");
        // Entity id 23 with five properties. lastPropertyId 5 repeats the uid of accountId.
        entityBuilder.id(23, 2681756697213370025L).lastPropertyId(5, 7678672906824980668L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5634278950493050188L).flags(1);
        entityBuilder.property("count", 5).id(2, 464362079078210545L);
        // phone and jwSn are stored as strings, next to an int count.
        entityBuilder.property("phone", 9).id(3, 4166732468152489210L);
        entityBuilder.property("jwSn", 9).id(4, 4015686239830617106L);
        entityBuilder.property("accountId", 9).id(5, 7678672906824980668L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessageVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessageVisitEntity");
        // Has the same five property names and types as AppVisitEntity and IMRecommendVisitEntity.
        // Each entity has its own uids, so the data stays in separate boxes.
        entityBuilder.id(18, 4912947714095282359L).lastPropertyId(5, 8342549106059679569L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6341675461487343038L).flags(1);
        entityBuilder.property("count", 5).id(2, 7582944609231373084L);
        entityBuilder.property("dateString", 9).id(3, 7542979682809908021L);
        entityBuilder.property("name", 9).id(4, 4951850440781703925L);
        entityBuilder.property("accountId", 9).id(5, 8342549106059679569L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMPullTimeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMPullTimeEntity");
        // pulltime is kept as a String (type 9), not a long, and accountId is the highest id at 3.
        entityBuilder.id(3, 1138359577502743169L).lastPropertyId(3, 5848975925842109888L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 2908043269743679557L).flags(1);
        entityBuilder.property("pulltime", 9).id(2, 8605480853928485419L);
        entityBuilder.property("accountId", 9).id(3, 5848975925842109888L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMQuickMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMQuickMessageEntity");
        // Holds a quick-message id and its text, both strings, per accountId. lastPropertyId is 4.
        entityBuilder.id(13, 5796136511053506889L).lastPropertyId(4, 5252573588449828116L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 3297561444600472683L).flags(1);
        entityBuilder.property("quickMessageId", 9).id(2, 3906681666137847094L);
        entityBuilder.property("quickMessage", 9).id(3, 8408448858856760745L);
        entityBuilder.property("accountId", 9).id(4, 5252573588449828116L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMRecommendVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMRecommendVisitEntity");
        // Shape matches IMMessageVisitEntity: an int count plus dateString, name and accountId
        // strings.
        entityBuilder.id(17, 3179687937517859297L).lastPropertyId(5, 4900153441701811045L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5224859726367918515L).flags(1);
        entityBuilder.property("count", 5).id(2, 5010662277344389950L);
        entityBuilder.property("dateString", 9).id(3, 6373183504062789745L);
        entityBuilder.property("name", 9).id(4, 1784704936316763936L);
        entityBuilder.property("accountId", 9).id(5, 4900153441701811045L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMTopCardVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMTopCardVisitEntity");
        // Sets no entity flags, unlike its neighbours. It keeps only the name and accountId
        // strings under a long id.
        entityBuilder.id(24, 1893440449644563639L).lastPropertyId(3, 5943614517399179720L);
        entityBuilder.property("id", 6).id(1, 4606542567847061366L).flags(1);
        entityBuilder.property("name", 9).id(2, 6182434302488179383L);
        entityBuilder.property("accountId", 9).id(3, 5943614517399179720L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMUnReadMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMUnReadMessageEntity");
        // The largest IM entity, with ids 1 to 17 in order. lastPropertyId 17 names isTop, the
        // last property declared.
        entityBuilder.id(7, 6502149100696522879L).lastPropertyId(17, 7376609672769703530L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 5508592284773082300L).flags(1);
        entityBuilder.property("unReadMessageId", 9).id(2, 5253633966149597686L);
        entityBuilder.property("msg", 9).id(3, 4987197459484152726L);
        // msg_id and msg_type use underscore names, and these strings are the stored property
        // names as given.
        entityBuilder.property("msg_id", 9).id(4, 2089212808664803564L);
        entityBuilder.property("msg_type", 5).id(5, 7416873096512559188L);
        // adddate is a long (type 6). unreadCount, state and toSex are ints.
        entityBuilder.property("adddate", 6).id(6, 1746464276194160163L);
        entityBuilder.property("unreadCount", 5).id(7, 6476465636004393734L);
        entityBuilder.property("state", 5).id(8, 887564383745958565L);
        entityBuilder.property("isChat", 1).id(9, 6271993891850210804L);
        entityBuilder.property("isPush", 1).id(10, 816523389254310748L);
        entityBuilder.property("to", 9).id(11, 8600818357499527753L);
        entityBuilder.property("toUserName", 9).id(12, 962040390085800133L);
        entityBuilder.property("toUserAvatar", 9).id(13, 687097180748282691L);
        entityBuilder.property("toSex", 5).id(14, 3708783860689812217L);
        entityBuilder.property("ext", 9).id(15, 1846164292141464578L);
        entityBuilder.property("accountId", 9).id(16, 2781342111559130775L);
        // isTop is a boolean with id 17. Its uid is repeated in lastPropertyId above.
        entityBuilder.property("isTop", 1).id(17, 7376609672769703530L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMissionLocalData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MissionLocalData");
        // lastPropertyId 6 names imArr. This entity does not use property id 3, so ids here are 1,
        // 2, 4, 5 and 6.
        entityBuilder.id(19, 7623657046932766167L).lastPropertyId(6, 4325093541346188672L);
        entityBuilder.flags(1);
        // flags(129) is 1 plus 128: the id flag combined with ObjectBox's ID_SELF_ASSIGNABLE. A
        // caller-chosen taskId can therefore serve as the object id instead of one ObjectBox hands
        // out. This is the only property here with that extra flag.
        entityBuilder.property("taskId", 6).id(1, 5899748269218799507L).flags(129);
        entityBuilder.property("finishNum", 5).id(2, 437327506489601041L);
        // imArr is declared before dateStr even though its id, 6, is higher than dateStr's 4.
        entityBuilder.property("imArr", 9).id(6, 4325093541346188672L);
        entityBuilder.property("dateStr", 9).id(4, 5267970914310313515L);
        // This entity keys its rows by userId, not by the accountId string that most other
        // entities carry.
        entityBuilder.property("userId", 9).id(5, 3849228645114348682L);
        entityBuilder.entityDone();
    }

    private static void buildEntityResumeIMReadEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ResumeIMReadEntity");
        // Same shape as ResumeReadEntity: a resumeId string and a long readTime, but with its own
        // entity id 20 and its own uids.
        entityBuilder.id(20, 6023636853662042923L).lastPropertyId(3, 4086523127151701719L);
        entityBuilder.property("id", 6).id(1, 2125100676267360304L).flags(1);
        entityBuilder.property("resumeId", 9).id(2, 6947665800746145796L);
        entityBuilder.property("readTime", 6).id(3, 4086523127151701719L);
        entityBuilder.entityDone();
    }

    private static void buildEntityResumeReadEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ResumeReadEntity");
        // Entity id 8 with three properties and no entity flags. lastPropertyId 3 names readTime.
        entityBuilder.id(8, 4661990158162245426L).lastPropertyId(3, 2386230640219098405L);
        entityBuilder.property("id", 6).id(1, 429223158045568578L).flags(1);
        entityBuilder.property("resumeId", 9).id(2, 7158756255213997655L);
        entityBuilder.property("readTime", 6).id(3, 2386230640219098405L);
        entityBuilder.entityDone();
    }

    private static void buildEntityResumeSearchHistoryKeyWordEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ResumeSearchHistoryKeyWordEntity");
        // The smallest entity, with a single keyWord string besides the id, so lastPropertyId is
        // 2.
        entityBuilder.id(9, 224294586537967174L).lastPropertyId(2, 7120769330618475430L);
        entityBuilder.property("id", 6).id(1, 8806948816667200298L).flags(1);
        entityBuilder.property("keyWord", 9).id(2, 7120769330618475430L);
        entityBuilder.entityDone();
    }

    private static void buildEntityResumeSearcherEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ResumeSearcherEntity");
        // searcherCount is an int (type 5) tied to the searcherId string.
        entityBuilder.id(11, 4548962125531742679L).lastPropertyId(3, 4959437044087201375L);
        entityBuilder.property("id", 6).id(1, 5185213077990797115L).flags(1);
        entityBuilder.property("searcherId", 9).id(2, 8412653038024703903L);
        entityBuilder.property("searcherCount", 5).id(3, 4959437044087201375L);
        entityBuilder.entityDone();
    }

    private static void buildEntityResumeSeniorSearchHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ResumeSeniorSearchHistoryEntity");
        // Every data property here is a String, including the salary, experience, education and
        // age bounds. Range comparisons on them in a query are therefore textual, so "100" sorts
        // before "20".
        entityBuilder.id(15, 5287640267084946637L).lastPropertyId(23, 7657123999505090412L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2050813033338843332L).flags(1);
        entityBuilder.property("mKeyWord", 9).id(2, 3212839132511874633L);
        entityBuilder.property("mJobCategorys", 9).id(3, 2404915689986808224L);
        entityBuilder.property("mJobCategoryNames", 9).id(4, 4647472123694860670L);
        entityBuilder.property("mWorkCity1", 9).id(5, 1537621662306996843L);
        entityBuilder.property("mWorkCityName", 9).id(6, 8307865438869264763L);
        entityBuilder.property("mWorkCityMatch", 9).id(7, 4518277048154897243L);
        entityBuilder.property("mJobKind", 9).id(8, 2949691136824001360L);
        entityBuilder.property("mSalaryLow", 9).id(9, 1261707662954120087L);
        entityBuilder.property("mSalaryHigh", 9).id(10, 6219662086546516136L);
        // mSalaryId carries id 23, the highest, even though it is listed between ids 10 and 11.
        // That is why lastPropertyId reads 23.
        entityBuilder.property("mSalaryId", 9).id(23, 7657123999505090412L);
        entityBuilder.property("mExprLow", 9).id(11, 3137210259288245973L);
        entityBuilder.property("mExprHigh", 9).id(12, 8969275680410126067L);
        entityBuilder.property("mLearnHigh", 9).id(13, 6186700972769687340L);
        entityBuilder.property("mLearnLow", 9).id(14, 5997687275254318644L);
        entityBuilder.property("mSex", 9).id(15, 7312719562871037764L);
        entityBuilder.property("mAgelowest", 9).id(16, 2498082226132438473L);
        entityBuilder.property("mAgehighest", 9).id(17, 2190882833263576441L);
        entityBuilder.property("mDatescale", 9).id(18, 1826930756246837365L);
        entityBuilder.property("mJobsn", 9).id(19, 5499603074229806505L);
        entityBuilder.property("mJobName", 9).id(20, 186210028205412213L);
        entityBuilder.property("mJobsns", 9).id(21, 2657018197515354765L);
        entityBuilder.property("mTip", 9).id(22, 1003249269386689182L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTIMFriendEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TIMFriendEntity");
        // Mirrors IMFriendEntity but adds resIconId. That gives 13 properties, and lastPropertyId
        // 13 names sex.
        entityBuilder.id(21, 5764714854915761733L).lastPropertyId(13, 4272557308263182907L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 1245027061865453160L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 4042948646111660183L);
        entityBuilder.property("username", 9).id(3, 5979460718002968804L);
        entityBuilder.property("avatar", 9).id(4, 5704758753837706357L);
        entityBuilder.property("sign", 9).id(5, 8863232241436323080L);
        entityBuilder.property("ischat", 1).id(6, 1576397058890119890L);
        entityBuilder.property("ispush", 1).id(7, 22254746870599841L);
        entityBuilder.property("unread", 9).id(8, 6115000996364752406L);
        entityBuilder.property("lastmessdate", 9).id(9, 4354473793643122890L);
        entityBuilder.property("groupid", 9).id(10, 2605382903289724147L);
        entityBuilder.property("accountId", 9).id(11, 3371266720039630612L);
        // resIconId takes id 12 here, so sex becomes 13, while in IMFriendEntity sex is 12.
        // Property ids only need to be unique within one entity.
        entityBuilder.property("resIconId", 5).id(12, 7145452025646711400L);
        entityBuilder.property("sex", 5).id(13, 4272557308263182907L);
        entityBuilder.entityDone();
    }
}
