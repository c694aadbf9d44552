-- PCS tables. Every statement is idempotent, so the script runs at every start.
-- Each area keeps its tables under its own heading.

-- ===== Purchase plans, PO lines, logistics bills, unload costs =====

-- ===== Payments and finance =====

-- ===== Production =====

-- ===== Certificates =====

-- ===== Labels, barcodes, pricing, SKU side tasks =====

-- ===== Flower delivery =====

-- ===== Flower purchasing =====
CREATE TABLE IF NOT EXISTS pcs_purchase_flower (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name_cn VARCHAR(255),
    name_en VARCHAR(255),
    type INT,
    unit VARCHAR(32),
    unit_price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64) NOT NULL UNIQUE,
    supplier_name VARCHAR(255),
    contact VARCHAR(64),
    phone VARCHAR(64),
    address VARCHAR(500),
    status INT,
    remark VARCHAR(500),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_achievement (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    check_in_date DATE NOT NULL,
    channel_code VARCHAR(64) NOT NULL,
    channel_name VARCHAR(255),
    sale_type VARCHAR(16),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    quantity INT,
    scrap_quantity INT,
    amount DECIMAL(18, 4) NOT NULL,
    flower_cost DECIMAL(18, 4),
    target_amount DECIMAL(18, 4),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_plan (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_date DATE,
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    supplier_code VARCHAR(64),
    plan_quantity INT,
    unit_price DECIMAL(18, 4),
    plan_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_no VARCHAR(64),
    receive_date DATE,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    plan_id BIGINT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    status INT,
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    update_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_purchase_flower_receive_order_item (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    receive_plan_id BIGINT NOT NULL,
    purchase_flower_code VARCHAR(64),
    purchase_flower_name_cn VARCHAR(255),
    purchase_flower_name_en VARCHAR(255),
    type INT,
    type_name VARCHAR(64),
    unit_price DECIMAL(18, 4),
    quality INT,
    use_channel INT,
    use_channel_name VARCHAR(255),
    item_channel_name VARCHAR(255),
    amount DECIMAL(18, 4),
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    sku_type INT NOT NULL,
    unit VARCHAR(32),
    specification VARCHAR(255),
    price DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    wh_code VARCHAR(64),
    valid_from DATE,
    valid_to DATE,
    status INT,
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_allot (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    wh_code VARCHAR(64),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    allot_year INT,
    allot_month VARCHAR(2),
    apply_user VARCHAR(64),
    create_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_consumable_import_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(255),
    wh_code VARCHAR(64),
    row_count INT,
    success_count INT,
    import_user VARCHAR(64),
    import_time TIMESTAMP,
    remark VARCHAR(500)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_no VARCHAR(64),
    wh_code VARCHAR(64),
    delivery_date DATE,
    supplier_code VARCHAR(64),
    channel_code VARCHAR(64),
    status INT,
    total_quantity INT,
    total_amount DECIMAL(18, 4),
    remark VARCHAR(500),
    create_user VARCHAR(64),
    create_time TIMESTAMP,
    accept_user VARCHAR(64),
    accept_time TIMESTAMP
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_purchase_order_line (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    po_id BIGINT NOT NULL,
    sku_code VARCHAR(64) NOT NULL,
    sku_name_cn VARCHAR(255),
    unit VARCHAR(32),
    price DECIMAL(18, 4),
    quantity INT,
    amount DECIMAL(18, 4)
);
CREATE TABLE IF NOT EXISTS pcs_fpcs_actual_purchase (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    actual_date DATE NOT NULL,
    wh_code VARCHAR(64),
    sku_code VARCHAR(64),
    sku_name_cn VARCHAR(255),
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    quantity INT,
    unit_price DECIMAL(18, 4),
    amount DECIMAL(18, 4),
    supplier_code VARCHAR(64),
    create_user VARCHAR(64),
    create_time TIMESTAMP
);

-- ===== Stand-in: merchandise system (stubs/com/ixdeto/pegasus/merchandise) =====
CREATE TABLE IF NOT EXISTS mdse_sku (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL UNIQUE,
    sku_name_cn VARCHAR(255),
    sku_name_en VARCHAR(255),
    category_id BIGINT,
    brand_name_cn VARCHAR(255),
    supplier_id BIGINT,
    sale_price DECIMAL(18, 4),
    cost_price DECIMAL(18, 4),
    product_type INT,
    product_source INT,
    status INT
);
CREATE TABLE IF NOT EXISTS mdse_sku_barcode (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    barcode VARCHAR(64) NOT NULL UNIQUE,
    sku_code VARCHAR(64) NOT NULL,
    supplier_id BIGINT
);
CREATE TABLE IF NOT EXISTS mdse_supplier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    supplier_code VARCHAR(64),
    supplier_name VARCHAR(255),
    email VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS mdse_sku_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    product_code VARCHAR(64) NOT NULL,
    product_name_cn VARCHAR(255),
    cross_border_flag INT,
    on_shelf INT,
    can_see_sku VARCHAR(8),
    can_sale_sku VARCHAR(8),
    channel_name VARCHAR(255),
    bind_time VARCHAR(32),
    combined INT
);

-- ===== Stand-in: warehouse system (stubs/com/ixdeto/wms) =====
CREATE TABLE IF NOT EXISTS wh_physical_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64) NOT NULL UNIQUE,
    name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS wh_sku_stock (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    sku_code VARCHAR(64) NOT NULL,
    warehouse_code VARCHAR(64) NOT NULL,
    quantity INT NOT NULL DEFAULT 0,
    occupied INT NOT NULL DEFAULT 0,
    UNIQUE (sku_code, warehouse_code)
);
